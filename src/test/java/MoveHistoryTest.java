/*
 * Checks the order in which MoveHistory undoes and redoes moves, using Move objects that differ
 * only in their text. A single move and a group made between startGroup and endGroup each count as
 * one step. Undo returns a group newest first and redo returns it oldest first. An empty Vector
 * marks the end of either stack.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

import unnamed.Move;
import unnamed.MoveHistory;

/** MoveHistory: single moves and groups across undo and redo, and a new move after an undo. */
public class MoveHistoryTest {

    /**
     * Only the text varies and the other arguments are fixed, so moves are told apart by newText
     * alone.
     */
    static Move move(String text) {
        return new Move("0", text, 0, 0);
    }

    /**
     * Joins each move's newText in vector order, so "zyx" means the group came back newest first.
     */
    static String texts(Vector<?> moves) {
        StringBuilder result = new StringBuilder();
        for (Object move : moves) {
            result.append(((Move) move).newText);
        }
        return result.toString();
    }

    @Test
    public void groupUndoesAndRedoesAsOneStepBetweenSingleMoves() {
        MoveHistory history = new MoveHistory();
        history.addMove(move("a"));
        history.startGroup();
        history.addMove(move("x"));
        history.addMove(move("y"));
        history.addMove(move("z"));
        history.endGroup();
        history.addMove(move("b"));

        assertEquals("b", texts(history.undo()));
        assertEquals("newest first", "zyx", texts(history.undo()));
        assertEquals("a", texts(history.undo()));
        // With nothing left to undo, undo returns an empty Vector rather than null, since isEmpty
        // is called on the result.
        assertTrue(history.undo().isEmpty());
        assertEquals("a", texts(history.redo()));
        assertEquals("oldest first", "xyz", texts(history.redo()));
        assertEquals("b", texts(history.redo()));
        assertTrue(history.redo().isEmpty());
    }

    @Test
    public void groupOfOneOrNoneIsNoGroup() {
        MoveHistory history = new MoveHistory();
        history.startGroup();
        history.endGroup();
        history.addMove(move("a"));
        history.startGroup();
        history.addMove(move("x"));
        history.endGroup();
        // The empty group adds nothing, and the one-move group comes back as the single move x
        // with state 0; the next undo reaches a.
        assertEquals(0, ((Move) history.undo().firstElement()).getState());
        assertEquals("a", texts(history.undo()));
    }

    @Test
    public void newMoveAfterUndoDropsWhatCouldBeRedone() {
        MoveHistory history = new MoveHistory();
        history.addMove(move("a"));
        history.addMove(move("b"));
        history.undo();
        history.addMove(move("c"));
        // Adding c after b was undone drops b, so redo finds nothing and undo then yields c and a.
        assertTrue(history.redo().isEmpty());
        assertEquals("c", texts(history.undo()));
        assertEquals("a", texts(history.undo()));
    }
}
