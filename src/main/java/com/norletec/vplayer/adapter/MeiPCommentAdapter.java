/*
 * Binds comment records to the item_meip_comment layout. Each row parses the comment's user field
 * as a JSON object, taking screen_name for the name and avatar for the picture url. The content is
 * shown after conversion from HTML. Glide loads the avatar as a bitmap, and
 * CommentAvatarLoadListener sets it on the view.
 */
package com.norletec.vplayer.adapter;

import android.content.Context;
import android.text.Html;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norletec.vplayer.R;
import com.norletec.vplayer.bean.MeiPCommentData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MeiPCommentAdapter extends BaseQuickAdapter<MeiPCommentData> {
	
	private Context context;

	public MeiPCommentAdapter(Context context, List<MeiPCommentData> comments) {
		super(R.layout.item_meip_comment, comments);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, MeiPCommentData item, int pos) {
		// The user field is a JSON string, so it is parsed again on every bind of the row.
		JSONObject user = com.alibaba.fastjson.JSON.parseObject(item.getUser());
		helper.setText(R.id.tv_user_name, user.getString("screen_name"))
                .setText(R.id.tv_post_content, "\t\t\t\t" + Html.fromHtml(item.getContent()));
		CircleImageView imageView = (CircleImageView) helper.getView(R.id.profile_image);
		// mContext is the context held by the base adapter
		Glide.with(mContext).load(user.getString("avatar"))
                .asBitmap()
                .listener(new CommentAvatarLoadListener(this, imageView))
                .into(imageView);
	}


}
