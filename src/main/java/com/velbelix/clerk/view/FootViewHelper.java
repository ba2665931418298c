/*
 * Inflates the footer layout without a parent view, sets its text view to the given string and
 * returns the view. The caller must attach the returned view itself.
 */
package com.velbelix.clerk.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velbelix.clerk.R;

public class FootViewHelper {
    public static View createFootView(Context context, String footerText){
        View view = LayoutInflater.from(context).inflate(R.layout.footview,null);
        TextView footerTextView = (TextView)view.findViewById(R.id.footer_text);
        footerTextView.setText(footerText);
        return view;
    }
}
