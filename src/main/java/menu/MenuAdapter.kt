package menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsalio.android.guiaunamvg.R
import items.MenuItem

class MenuAdapter(context: Context, val menuItems: List<MenuItem>):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return menuItems.size
    }

    /**
     * onCreateViewHolder only creates MenuViewHolder, so the cast below holds.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        //Objeto que nos ayudará a darle vida a varios elementos visuales adicionales
        val viewHolder = holder as MenuViewHolder

        //el ayp_menu_item debe tener un textview con id: text
        //colocamos el titulo de la subcategoria al textView, tomado de la lista de menuItems, usando posicion.

        with(menuItems[position]){
            // Holders are recycled, so this clears any listener left from an earlier binding. Rows
            // stay unclickable.
            viewHolder.itemView.setOnClickListener(null)
        }
        viewHolder.titleView.text = menuItems[position].title

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view:View = layoutInflater.inflate(R.layout.ayp_menu_item,parent,false)
        return MenuViewHolder(view)
    }
    inner class MenuViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * The view is looked up once per holder, not on every bind.
         */
        val titleView: TextView = itemView.findViewById(R.id.text)
    }

}
