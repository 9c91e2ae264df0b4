package com.norletec.vplayer.adapter;

import android.content.Context;
import android.text.Html;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.h_2;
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
		JSONObject user = com.alibaba.fastjson.a_2.parseObject(item.getUser());
		helper.a(R.id.tv_user_name, user.getString("screen_name"))
                .a(R.id.tv_post_content, "\t\t\t\t" + Html.fromHtml(item.getContent()));
		CircleImageView imageView = (CircleImageView) helper.a(R.id.profile_image);
		// b_3 is the context held by the base adapter
		h_2.b(b_3).a(user.getString("avatar"))
                .h()
                .a(new CommentAvatarLoadListener(this, imageView))
                .a(imageView);
	}


}
