package app.layout;

import java.util.ArrayList;

/**
 * Boxes stacked from top to bottom. The first box's baseline is the stack's, so the height is
 * the first box's and the depth takes in everything below it.
 */
public class VerticalBox extends LayoutBox {

    public ArrayList<LayoutBox> children = new ArrayList<>();

    public void add(LayoutBox box) {
        add(children.size(), box);
    }

    public void add(int position, LayoutBox box) {
        children.add(position, box);
        width = 0.0f;
        height = children.get(0).height;
        depth = -height;
        for (LayoutBox child : children) {
            width = Math.max(width, child.width);
            depth += child.height + child.depth;
        }
    }

    @Override
    public int getLastTag() {
        return children.isEmpty() ? -1 : children.get(children.size() - 1).getLastTag();
    }
}
