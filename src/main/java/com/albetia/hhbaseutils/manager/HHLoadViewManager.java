package com.albetia.hhbaseutils.manager;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.albetia.hhbaseutils.R;
import com.albetia.hhbaseutils.model.HHLoadState;
import com.albetia.hhbaseutils.model.HHLoadViewInfo;

import java.util.EnumMap;
import java.util.Map;

/**
 * The load-state views of a data page (loading, failed, no data), laid over the page content in
 * its container. Only the view of the current state is shown; SUCCESS shows the content.
 */
public class HHLoadViewManager {
    /** Per-state defaults from BaseApplication.createLoadViewInfos(); null keeps the built-in ones. */
    public static Map<HHLoadState, HHLoadViewInfo> defaultInfos;

    private final Map<HHLoadState, View> stateViews = new EnumMap<>(HHLoadState.class);
    private final Map<HHLoadState, View.OnClickListener> listeners = new EnumMap<>(HHLoadState.class);
    private final Map<HHLoadState, Boolean> keepDefaults = new EnumMap<>(HHLoadState.class);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable retry;
    private View contentView;
    private HHLoadState state;

    /**
     * @param retry what a click on the FAILED view does by default (the page reloads)
     */
    public HHLoadViewManager(FrameLayout container, Runnable retry) {
        this.retry = retry;
        int[] texts = {R.string.hh_loading, R.string.hh_load_failed, R.string.hh_no_data};
        HHLoadState[] states = {HHLoadState.LOADING, HHLoadState.FAILED, HHLoadState.NODATA};
        for (int i = 0; i < states.length; i++) {
            final HHLoadState viewState = states[i];
            View view = View.inflate(container.getContext(), R.layout.hh_load_view, null);
            view.findViewById(R.id.hh_load_progress).setVisibility(
                    viewState == HHLoadState.LOADING ? View.VISIBLE : View.GONE);
            ((TextView) view.findViewById(R.id.hh_load_text)).setText(texts[i]);
            view.setVisibility(View.GONE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onStateViewClick(viewState, v);
                }
            });
            container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            stateViews.put(viewState, view);
            HHLoadViewInfo info = defaultInfos == null ? null : defaultInfos.get(viewState);
            if (info != null) {
                showContent(viewState, info.imageRes, info.text);
            }
        }
    }

    private void onStateViewClick(HHLoadState viewState, View v) {
        View.OnClickListener listener = listeners.get(viewState);
        if (listener != null) {
            listener.onClick(v);
        }
        boolean runDefault = listener == null || Boolean.TRUE.equals(keepDefaults.get(viewState));
        if (runDefault && viewState == HHLoadState.FAILED) {
            retry.run();
        }
    }

    /**
     * Registers what a click on a state's view does.
     *
     * @param keepDefault true to run the state's own click action (FAILED: reload) as well
     */
    public void setOnClickListener(HHLoadState state, View.OnClickListener listener, boolean keepDefault) {
        listeners.put(state, listener);
        keepDefaults.put(state, keepDefault);
    }

    /**
     * Sets the image (0 keeps the current one) and text (null keeps it) of a state's view. May be
     * called from any thread.
     */
    public void setLoadStateContent(final HHLoadState state, final int imageRes, final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showContent(state, imageRes, text);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showContent(state, imageRes, text);
                }
            });
        }
    }

    private void showContent(HHLoadState state, int imageRes, String text) {
        View view = stateViews.get(state);
        if (view == null) {
            return;
        }
        if (imageRes != 0) {
            ImageView image = view.findViewById(R.id.hh_load_image);
            image.setImageResource(imageRes);
            image.setVisibility(View.VISIBLE);
        }
        if (text != null) {
            ((TextView) view.findViewById(R.id.hh_load_text)).setText(text);
        }
    }

    /** The page content, shown in the SUCCESS state (and before any state is set). */
    public void setContentView(View contentView) {
        this.contentView = contentView;
        apply();
    }

    public HHLoadState getLoadState() {
        return state;
    }

    /** Shows the view of the given state and hides the others. */
    public void showState(HHLoadState state) {
        this.state = state;
        apply();
    }

    private void apply() {
        for (Map.Entry<HHLoadState, View> entry : stateViews.entrySet()) {
            entry.getValue().setVisibility(entry.getKey() == state ? View.VISIBLE : View.GONE);
        }
        if (contentView != null) {
            boolean showContent = state == null || state == HHLoadState.SUCCESS;
            contentView.setVisibility(showContent ? View.VISIBLE : View.GONE);
        }
    }
}
