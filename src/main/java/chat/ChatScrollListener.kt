package chat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvevo.classes.ui.chat.ChatFragment

class ChatScrollListener(private val fragment: ChatFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The cast throws with any other layout manager. autoScroll is recomputed on every scroll
        // event, not only at the list's end.
        val manager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItem = manager.findFirstVisibleItemPosition()
        val totalItemCount = manager.itemCount
        val visibleItemCount = manager.childCount

        // Compruebo si la lista esta al final para activar el autosroll cada vez que se modifique
        fragment.autoScroll = (firstVisibleItem + visibleItemCount >= totalItemCount)
    }
}
