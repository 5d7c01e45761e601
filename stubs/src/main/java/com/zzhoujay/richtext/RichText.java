// Stand-in for the unserved com.zzhoujay richtext library: only the members this app calls.
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

/**
 * Renders HTML markup into a TextView.
 */
public final class RichText {

    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public void into(TextView textView) {
        textView.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
    }
}
