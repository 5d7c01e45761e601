/*
 * Dialog that shows a contact string and an image loaded by Glide from the icon location passed to
 * the constructor; nothing is inflated or loaded until onCreate runs.
 */
package com.dorrevex.homeworkmaster.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorrevex.homeworkmaster.R;

public class ContactDialog extends AlertDialog {
    private String icon, contact;
    private Context context;
    private ImageView ivContact;
    private TextView tvContact;

    public ContactDialog(Context context, String icon, String contact) {
        super(context);
        this.icon = icon;
        this.contact = contact;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_contact);
        ivContact = findViewById(R.id.iv_contact);
        tvContact = findViewById(R.id.tv_contact);
        tvContact.setText(contact);
        // The image loads asynchronously into ivContact, so it can appear after the text is
        // already set.
        Glide.with(context).load(icon).into(ivContact);
    }
}
