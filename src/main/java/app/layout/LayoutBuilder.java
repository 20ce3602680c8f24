package app.layout;

import java.util.ArrayList;

/**
 * A row of boxes side by side on one baseline. Its width is the sum of the widths, its height and
 * depth the largest of the shifted children.
 */
public class LayoutBuilder extends LayoutBox {

    public ArrayList<LayoutBox> boxes = new ArrayList<>();

    // indexes in boxes before which the row may be broken; null when there are none
    public ArrayList<Integer> breakPositions = null;

    public LayoutBuilder(Integer marginStart, Integer marginEnd) {
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
    }

    /**
     * Grows the row for a box that is about to be added to boxes.
     */
    public void prepareChild(LayoutBox box) {
        width += box.width;
        if (boxes.isEmpty()) {
            height = box.height - box.shift;
            depth = box.depth + box.shift;
        } else {
            height = Math.max(height, box.height - box.shift);
            depth = Math.max(depth, box.depth + box.shift);
        }
    }

    public void append(LayoutBox box) {
        prepareChild(box);
        boxes.add(box);
    }

    @Override
    public int getLastTag() {
        return boxes.isEmpty() ? -1 : boxes.get(boxes.size() - 1).getLastTag();
    }
}
