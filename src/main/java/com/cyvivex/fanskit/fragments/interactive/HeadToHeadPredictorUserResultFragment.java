/*
 * Shows another user's head-to-head result. It reads the event id, the user entry and the game
 * item from its arguments, draws the user's photo with a circular black border, and embeds a
 * HeadToHeadPredictorResultFragment in a container view. The child gets the same item, entry and
 * event id, so its right column shows this user's answers under the user's name.
 */
package com.cyvivex.fanskit.fragments.interactive;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyvivex.fanskit.FanskitResourceIds.DimenIds;
import com.cyvivex.fanskit.FanskitResourceIds.LayoutIds;
import com.cyvivex.fanskit.FanskitResourceIds.ViewIds;
import com.cyvivex.fanskit.fragments.ContainerFragment;
import com.cyvivex.fanskit.models.interactive.Item;
import com.cyvivex.fanskit.models.interactive.UserResultEntry;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.util.BitmapUtils.BitmapBorderOptions;
import com.cyvivex.fanskit.util.JsonBundles;

public class HeadToHeadPredictorUserResultFragment extends ContainerFragment {
    private static final String TAG = HeadToHeadPredictorUserResultFragment.class.getSimpleName();
    private UserResultEntry userResultEntry;
    private Item item;
    private ImageLoader imageLoader;
    private int eventId = -1;

    private void bindViews(View root) {
        ImageView photoImageView = (ImageView) root.findViewById(ViewIds.photo_image_view);
        // The loader is created here, after the views exist, and is used only for the photo.
        imageLoader = new ImageLoader(connectionManager);
        BitmapBorderOptions border = BitmapBorderOptions.createCircular(getResources().getDimensionPixelSize(
                DimenIds.fe_event_match_player_photo_border), Color.BLACK);
        imageLoader.load(userResultEntry.getPhoto(), photoImageView, ImageLoader.CropMode.CENTER,
                border);
        // Remove the photo background
        photoImageView.setBackgroundColor(Color.TRANSPARENT);

        // Load the HeadToHeadPredictorResultFragment with users result and user photo
        Bundle args = new Bundle();
        // Stored under the same class keys and the same eventId key that
        // HeadToHeadPredictorResultFragment reads back in its onCreateContentView.
        JsonBundles.putJsonValue(args, Item.class, item);
        JsonBundles.putJsonValue(args, UserResultEntry.class, userResultEntry);
        args.putInt("eventId", eventId);
        // The tag joins a fixed prefix with the item id, e.g. item 12 gives
        // head_to_head_user_result12, so each item has its own tag.
        Fragment fragment = getOrCreateFragment("head_to_head_user_result" + item.getId(), HeadToHeadPredictorResultFragment.class, args);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(ViewIds.users_result_container_frame_layout, fragment);
        // commit schedules the replacement instead of running it at once, so the child appears on
        // a later pass of the main thread.
        ft.commit();
    }

    @Override
    public final View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(LayoutIds.fe_fragment_interactive_head_to_head_predictor_user_result, container, false);
        // All three fields are set before bindViews, which needs both the entry and the item.
        eventId = getArguments().getInt("eventId");
        userResultEntry = JsonBundles.getJsonValue(getArguments(), UserResultEntry.class);
        item = JsonBundles.getJsonValue(getArguments(), Item.class);
        bindViews(root);
        return root;
    }
}
