package app.results;

import android.view.View;

import com.elvevo.core.data.model.Thumbnail;

import kotlin.jvm.functions.Function1;

/**
 * Reports a resource row's thumbnail to the adapter's item click; kind is the row kind
 * ContentAdapter gives it.
 */
public final class ThumbnailClickListener implements View.OnClickListener {
    public final Function1 onClick;
    public final Thumbnail thumbnail;
    public final int kind;

    public ThumbnailClickListener(Function1 onClick, Thumbnail thumbnail, int kind) {
        this.onClick = onClick;
        this.thumbnail = thumbnail;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        onClick.invoke(thumbnail);
    }
}
