package app.results;

import android.view.View;

import com.elvevo.core.data.model.Thumbnail;

import kotlin.jvm.functions.Function1;

/**
 * Hands the clicked thumbnail to the adapter's callback. The type is stored but onClick never reads
 * it.
 */
public final class ThumbnailClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final Thumbnail thumbnail;
    public final int type;

    public ThumbnailClickListener(Function1 callback, Thumbnail thumbnail, int type) {
        this.callback = callback;
        this.thumbnail = thumbnail;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        callback.invoke(thumbnail);
    }
}
