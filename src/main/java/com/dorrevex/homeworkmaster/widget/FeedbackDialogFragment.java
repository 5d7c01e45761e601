/*
 * Presents a bottom-anchored feedback sheet with a text box and a five-column grid of attached
 * pictures, and hands the text and the picture list to a ResultListener on submit. While fewer
 * than ten pictures are attached, the list ends with an ImageFile whose path is empty and which
 * acts as the add button. Tapping it opens the image picker, and onActivityResult inserts the
 * picks before that placeholder. Tapping a filled cell opens a full-size view, and a cell's delete
 * badge removes its picture and brings the placeholder back if it had been dropped. The close
 * icon, and a submit with non-empty text, dismiss the sheet.
 */
package com.dorrevex.homeworkmaster.widget;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.ui.activity.BigPicActivity;
import com.dorrevex.homeworkmaster.ui.activity.ImagePickActivity;
import com.dorrevex.homeworkmaster.ui.pickvideo.beans.ImageFile;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.CommonRecycleViewAdapter;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.OnItemClickListener;
import com.dorrevex.homeworkmaster.widget.commrecycleviewadpter.ViewHolderHelper;

import java.util.ArrayList;
import java.util.List;

public class FeedbackDialogFragment extends DialogFragment implements View.OnClickListener {
    private ImageView ivClose;
    private EditText etFeedback;
    private RecyclerView rvPic;
    private TextView tvFeedback;
    private Context mContext;
    private Dialog mDialog;
    private ResultListener mResultListener;
    /**
     * Pictures in grid order; an entry with an empty path is the add cell and is kept last.
     */
    private List<ImageFile> list;
    private CommonRecycleViewAdapter<ImageFile> adapter;

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        mDialog = new Dialog(getActivity(), R.style.BottomDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_feedback);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.getWindow().setWindowAnimations(R.style.expression_dialog_anim_style);
        ivClose = mDialog.findViewById(R.id.iv_close);
        etFeedback = mDialog.findViewById(R.id.et_feedback);
        rvPic = mDialog.findViewById(R.id.rv_pic);
        tvFeedback = mDialog.findViewById(R.id.tv_feedback);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Anchors the window to the bottom edge at full width, with its height following the
        // content.
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        mContext = mDialog.getContext();
        list = new ArrayList<>();
        // Seeds the list with the placeholder so the grid shows an add cell before any picture is
        // picked.
        list.add(new ImageFile());
        adapter = new CommonRecycleViewAdapter<ImageFile>(mContext, R.layout.item_feedback_dialog_pic, list) {
            @Override
            public void convert(final ViewHolderHelper helper, ImageFile item) {
                ImageView ivDelete = (ImageView) helper.getView(R.id.iv_delete);
                // An empty path marks the placeholder: it gets the add icon, and the delete badge
                // is made INVISIBLE, so it keeps its space without being shown.
                if (StringUtils.isEmpty(item.getPath())) {
                    helper.setImageResource(R.id.iv_image, R.drawable.feedback_add_pic_icon);
                    ivDelete.setVisibility(View.INVISIBLE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                    // The file is decoded again each time the cell is bound; nothing is cached
                    // here.
                    Bitmap bm = BitmapFactory.decodeFile(item.getPath());
                    helper.setImageBitmap(R.id.iv_image, bm);
                }
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the bound entry by its adapter position. If the last item then
                        // has a path, the placeholder had been dropped at the ten-picture cap, so
                        // a new one is appended; e.g. 10 pictures minus one leaves 9, plus the
                        // placeholder makes 10 entries.
                        list.remove(helper.getPosition());
                        if (!StringUtils.isEmpty(list.get(list.size() - 1).getPath())) {
                            list.add(new ImageFile());
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }

        };
        adapter.setOnItemClickListener(new OnItemClickListener<ImageFile>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ImageFile item, int position) {
                if (StringUtils.isEmpty(list.get(position).getPath())) {
                    Intent intent = new Intent(mContext, ImagePickActivity.class);
                    // The list size counts the placeholder, so the limit fills the grid to ten
                    // pictures; e.g. 3 pictures plus the placeholder give 11 - 4 = 7.
                    intent.putExtra("MaxNumber", 11 - list.size());
                    // Request code 1 is the one onActivityResult checks for.
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(mContext, BigPicActivity.class);
                    intent.putExtra("path", list.get(position).getPath());
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ImageFile item, int position) {
                return false;
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
        rvPic.setLayoutManager(layoutManager);
        rvPic.setAdapter(adapter);
        tvFeedback.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        return mDialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        Log.e("atest", "dismiss: ");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with a non-null intent is handled here.
        if (requestCode == 1 && data != null) {
            List<ImageFile> tem = data.getParcelableArrayListExtra("imagePath");
            // Inserts the picked files just before the placeholder so the add cell stays last.
            list.addAll(list.size() - 1, tem);
            // Past 10 entries the last item, the placeholder, is dropped. E.g. 1 entry plus 10
            // picked gives 11, and removing the placeholder leaves 10 pictures and no add cell.
            if (list.size() > 10) {
                list.remove(list.size() - 1);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void setResultListener(ResultListener listener) {
        this.mResultListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Submit needs non-empty text, while pictures are optional. The list passed on still holds
        // the trailing placeholder when fewer than ten pictures are attached.
        if (view.getId() == R.id.tv_feedback) {
            if (StringUtils.isEmpty(etFeedback.getText().toString())) {
                ToastUtils.showShort("请输入反馈内容");
                return;
            }
            if (mResultListener != null) {
                mResultListener.result(etFeedback.getText().toString(), list);
            }
        }
        // Reached for the close icon and for a valid submit; a submit with empty text has already
        // returned, so the sheet stays open.
        dismiss();
    }

    /**
     * The list handed over is the same one the grid shows, not a copy.
     */
    public interface ResultListener {
        void result(String text, List<ImageFile> list);
    }
}
