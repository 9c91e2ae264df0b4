package com.norletec.vplayer.adapter;

import android.content.Context;
import android.text.Html;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.c.a.a.a.b_2;
import com.norletec.vplayer.R;
import com.norletec.vplayer.bean.MeiPCommentData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MeiPCommentAdapter extends b_2<MeiPCommentData> {
	
	private Context context;

	public MeiPCommentAdapter(Context context, List<MeiPCommentData> comments) {
		super(R.layout.item_meip_comment, comments);
		this.context = context;
	}

	@Override
	protected void a(com.c.a.a.a.h helper, MeiPCommentData item, int pos) {
		// The user field holds a JSON string, and its "screen_name" and "avatar" keys are read. If
		// the string is malformed, binding fails here.
		JSONObject user = com.alibaba.fastjson.JSON.parseObject(item.getUser());
		helper.a(R.id.tv_user_name, user.getString("screen_name"))
                .a(R.id.tv_post_content, "\t\t\t\t" + Html.fromHtml(item.getContent()));
		CircleImageView imageView = (CircleImageView) helper.a(R.id.profile_image);
		// b_3 is the context held by the base adapter
		Glide.with(b_3).load(user.getString("avatar"))
                .asBitmap()
                .listener(new CommentAvatarLoadListener(this, imageView))
                .into(imageView);
	}


}
