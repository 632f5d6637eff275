package com.bradano.qianbeike;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradano.qianbeike.activity.Order_DetailAct;
import com.bradano.qianbeike.myinterface.OnViewClickListener;

import org.robolectric.Robolectric;

import java.util.List;

/**
 * A running activity of the app to show adapters and dialogs in.
 */
public final class Host {

    public static Activity activity() {
        return Robolectric.buildActivity(Order_DetailAct.class).setup().get();
    }

    /** Shows the adapter in a RecyclerView that fills the activity, laid out. */
    public static RecyclerView show(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout(list);
        return list;
    }

    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** A listener that notes each reported position. */
    public static OnViewClickListener recording(final List<Integer> told) {
        return new OnViewClickListener() {
            @Override
            public void onclick(View view, int position) {
                told.add(position);
            }
        };
    }

    /** The row view at an adapter position, after a fresh layout. */
    public static View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
