package com.cyvivex.fanskit.core;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds;

/**
 * Holds the client typefaces. loadFonts must run before any apply call, or null typefaces are
 * applied.
 */
public class FontManager {
    public static Typeface regularFont;
    public static Typeface mediumFont;
    public static Typeface boldFont;
    public static Typeface italicFont;
    public static Typeface currentFont;

    public static void loadFonts(Context context) {
        // Font asset paths come from string resources, so each client can supply its own files.
        regularFont = Typeface.createFromAsset(context.getAssets(), context.getString(FanskitResourceIds.StringIds.fe_client_font_regular));
        mediumFont = Typeface.createFromAsset(context.getAssets(), context.getString(FanskitResourceIds.StringIds.fe_client_font_medium));
        boldFont = Typeface.createFromAsset(context.getAssets(), context.getString(FanskitResourceIds.StringIds.fe_client_font_bold));
        italicFont = Typeface.createFromAsset(context.getAssets(), context.getString(FanskitResourceIds.StringIds.fe_client_font_italic));
        currentFont = regularFont;
    }

    public static void applyCurrentFont(View root) {
        applyFont(root, currentFont);
    }

    /**
     * Walks the view tree recursively. Only TextView leaves, including Buttons and EditTexts, get
     * the font.
     */
    public static void applyFont(View root, Typeface font) {
        if(root instanceof ViewGroup) {
            ViewGroup rootGroup = (ViewGroup)root;

            for(int i = 0; i < rootGroup.getChildCount(); ++i) {
                applyFont(rootGroup.getChildAt(i), font);
            }
        } else if(root instanceof TextView) {
            TextView tv = (TextView)root;
            tv.setTypeface(font);
        }

    }
}
