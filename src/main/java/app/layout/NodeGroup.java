/*
 * Lays out a sequence of child nodes into one horizontal LayoutBuilder row. For each child it
 * skips whitespace, fixes the child's kind from its neighbours, and merges glyph pairs into
 * ligatures or measures their kerning. It then inserts a spacing box between the child and the
 * last non-neutral child, lays the child out and records where the row may break. pendingState
 * carries the last non-neutral state from child to child; an enclosing layout may seed it through
 * setState, and layout clears it on return.
 */
package app.layout;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.LinkedList;
import java.util.ListIterator;

import markup.ForcedBreakNode;
import typeset.LayoutState;

public class NodeGroup extends LayoutNode implements StateAware {

    // previous kinds after which a kind-2 node is laid out as kind 0
    public static BitSet weakTypes = new BitSet(16);
    static {
        weakTypes.set(2); weakTypes.set(1);
        weakTypes.set(3); weakTypes.set(4);
        weakTypes.set(6);
    }

    // kinds of a following glyph that may form a ligature or a kerning pair
    public static BitSet strongTypes = new BitSet(16);
    static {
        strongTypes.set(0); strongTypes.set(1);
        strongTypes.set(2); strongTypes.set(3);
        strongTypes.set(4); strongTypes.set(5);
        strongTypes.set(6);
    }

    public LinkedList<LayoutNode> children = new LinkedList<>();
    public boolean flagged = false;
    public LayoutState pendingState = null;

    @Override
    public void setState(LayoutState prev) {
        this.pendingState = prev;
    }

    @Override
    public LayoutBox layout(LayoutContext curLayout) {
        FontBase curFont = curLayout.font;
        LayoutBuilder row = new LayoutBuilder(curLayout.pendingStart, curLayout.pendingEnd);
        // The pending start and end are handed to this row and cleared, so no later row consumes
        // them again.
        curLayout.pendingStart = curLayout.pendingEnd = null;
        ListIterator<LayoutNode> lit = children.listIterator();

        while (lit.hasNext()) {

            LayoutNode curNode = lit.next();
            boolean flaggedWhiteSpace = false;

            // Whitespace runs are skipped and only mark a break before the next box; if the group
            // ends in whitespace, that last whitespace node is laid out itself.
            while (curNode instanceof WhitespaceNode) {
                if (!flaggedWhiteSpace) flaggedWhiteSpace = true;
                if (!lit.hasNext()) break;
                curNode = lit.next();
            }

            if (curNode instanceof ForcedBreakNode) {
                boolean isFlush = ((ForcedBreakNode) curNode).flush;
                if (isFlush) {
                    // flushing breaks are not supported here
                    throw new NullPointerException();
                }

            }

            LayoutState state = new LayoutState(curNode);
            // Peeks at the next child and steps back, leaving the iterator on the current node.
            boolean hasNext = lit.hasNext();
            LayoutNode nextNode = hasNext ? lit.next() : null;
            if (hasNext) {lit.previous();}
            int nodeType;

            LayoutState pstate = pendingState;
            // A negative kind means none was preset, so the node's own start kind is used.
            if (state.kind >= 0) nodeType = state.kind;
            else nodeType = state.node.getStartKind();

            // A kind-2 node becomes kind 0 when nothing precedes it, when the previous kind is
            // weak, or when it is last; after a kind-1 node, for example, it is laid out as kind
            // 0.
            if (nodeType == 2 &&
                (pstate == null ||
                        weakTypes.get(pstate.getEffectiveKind()) ||
                        nextNode == null) )  {
                state.kind = 0;
            }
            else if (nextNode != null && state.getEffectiveKind() == 2) {
                int nextKind = nextNode.getStartKind();
                if (nextKind == 3 || nextKind == 5 || nextKind == 6) {
                    state.kind = 0;
                }

            }


            // Ligature loop: while the current node is a kind-0 glyph followed by a glyph of a
            // strong kind in the same font, and the ligature table has that pair, the two are
            // replaced by one LigatureNode and the follower is consumed. The first pair without a
            // ligature instead yields a kerning offset and steps back, so the follower is laid out
            // next.
            float kerningOffset = 0;
            while (lit.hasNext()) {
                int kind = state.getEffectiveKind();
                if (kind == 0 && state.node instanceof GlyphNode) {
                    LayoutNode follower = lit.next();
                    if (follower instanceof GlyphNode &&
                            strongTypes.get(follower.getStartKind())) {
                        state.kerned = true;
                        GlyphCode firstGlyph = ((GlyphNode) state.node).getGlyph(curFont);
                        GlyphCode secondGlyph = ((GlyphNode) follower).getGlyph(curFont);
                        GlyphCode lig = null;
                        if (firstGlyph.fontId == secondGlyph.fontId) {
                            FontInfo info = FontTable.fonts[firstGlyph.fontId];
                            Character found = info.ligatures.get(info.new CharPair(firstGlyph.character, secondGlyph.character));
                            if (found != null) {
                                lig = new GlyphCode(found, info.fontId);
                            }
                        }
                        if (lig == null) {
                            kerningOffset = curFont.getKern(firstGlyph, secondGlyph, curLayout.style);
                            lit.previous();
                            break;
                        }
                        else {
                            state.kerned = false;
                            state.kind = -1;
                            state.node = new LigatureNode(lig);
                        }
                    }
                    else {
                        lit.previous();
                        break;
                    }
                }
                else break;
            }

            // Spacing goes between the previous non-neutral state and this one, except for the
            // group's first child; SpacingFactory sizes it from the pair of kinds.
            if (   lit.previousIndex() != 0
                    && pendingState != null
                    && !pendingState.isNeutral() && !state.isNeutral()) {

                int start;
                start = pendingState.getEffectiveKind();
                int end;
                end = state.kind < 0 ? state.node.getStartKind() : state.kind;

                LayoutBox spaceSep = SpacingFactory.create(start, end, curLayout);
                row.prepareChild(spaceSep);
                row.boxes.add(spaceSep);
                spaceSep.shift = row.shift;
            }

            LayoutState ps = pendingState;
            LayoutNode node = state.node;
            LayoutBox box;

            if (node instanceof StateAware) {
                ((StateAware) node).setState(ps);
            }
            // pairMode is set only for this layout call and reset right after it.
            if (state.kerned) ((GlyphNode) state.node).pairMode = true;


            box = state.node.layout(curLayout);

            if (state.kerned) ((GlyphNode) state.node).pairMode = false;


            // The break position is the index the box is about to take, recorded after whitespace
            // or before a digit.
            if (flaggedWhiteSpace || (curNode instanceof TextNode &&
                        Character.isDigit(((TextNode) curNode).character))) {
                int size = row.boxes.size();
                if (row.breakPositions == null) row.breakPositions = new ArrayList<>();
                row.breakPositions.add(size);
            }

            row.append(box);
            curLayout.lastTag = box.getLastTag();

            // The kerning adjustment goes after the box; offsets within 1e-7 of zero add nothing.
            if (Math.abs(kerningOffset) > 1e-7f) {
                AdjustmentNode adjustNode = new AdjustmentNode(
                        kerningOffset, 0.0f, 0.0f, 0.0f);
                row.prepareChild(adjustNode);
                row.boxes.add(adjustNode);
                adjustNode.shift = row.shift;
            }

            // Neutral nodes leave pendingState unchanged, so spacing is measured against the last
            // non-neutral child.
            if (!state.isNeutral()) {
                pendingState = state;
            }
        }
        pendingState = null;
        return row;
    }


   @Override
   public int getStartKind() {
        // An empty group reports kind 0 at both ends.
        if (children.size() == 0) return 0;
        return children.get(0).getStartKind();
   }

   @Override
   public int getEndKind() {
        if (children.size() == 0) return 0;
        return children.get(children.size() - 1).getEndKind();
   }

   public final void addChild(LayoutNode node) {
        if (node != null) {
            children.add(node);
        }
   }

    public LayoutNode popChild() {
       // An empty group yields a zero-size ValueResolver instead of null.
       if (children.size() != 0) return children.removeLast();
       return new ValueResolver(ValueResolver.UNIT_POINT, 0.0f, 0.0f, 0.0f);
    }

    public NodeGroup(){}
    /**
     * A NodeGroup argument is flattened: its children are added to this list, not nested.
     */
    public NodeGroup(LayoutNode initial) {
        if (initial !=null) {
            if (initial instanceof NodeGroup) {
                children.addAll(((NodeGroup) initial).children);
            }
            else children.add(initial);
        }
    }

}
