/*
 * A list item that is either a text label with a font name or a drawable resource id, depending on
 * which constructor is used. The static helpers apply a font name to a TextView or a resource id
 * to an ImageView.
 */
package com.dorrevex.homeworkmaster.bean;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

public class ItemTextEdit {
    private String text;
    private String fromAsset;

    private int img;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFromAsset() {
        return fromAsset;
    }

    public void setFromAsset(String fromAsset) {
        this.fromAsset = fromAsset;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    /**
     * Leaves img at 0; the int constructor below instead leaves text and fromAsset null.
     */
    public ItemTextEdit(String text, String fromAsset) {
        super();
        this.text = text;
        this.fromAsset = fromAsset;
    }


    public ItemTextEdit(int img) {
        this.img = img;
    }

    public static void setTypeface(TextView view, String fromAsset) {
        // The literal comes first, so a null name does not throw here; it reaches the asset branch
        // and builds fonts/null.ttf. For a name such as abc, the file loaded is fonts/abc.ttf in
        // assets.
        if ("normal".equals(fromAsset)) {
            // 判断 是否是系统字体
            view.setTypeface(Typeface.DEFAULT); // 设置系统 默认字体
        } else {
            // 根据字体名字和上下文对象获得字体
            Context context = view.getContext();
            // 创建一个从assets中加载字体文件的字体
            Typeface typeface = Typeface.createFromAsset(
                    context.getAssets(), "fonts/" + fromAsset + ".ttf");
            view.setTypeface(typeface);
        }
    }


    /**
     * The int parameter is a drawable resource id, passed unchanged to setImageResource.
     */
    public static void setSrc(ImageView view, int fromAsset) {
        view.setImageResource(fromAsset);
    }

}
