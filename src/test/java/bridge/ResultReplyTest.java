/*
 * Tests a reply adapter that turns a Result into a list and passes it to a reply callback, with a
 * case number choosing how success and failure are encoded. The reply helper wraps the value in a
 * Result, requires Unit back and exactly one reply, and returns that reply list.
 */
package bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import data.TripleError;
import errors.PairError;
import result.Failure;
import result.Result;

@RunWith(RobolectricTestRunner.class)
public class ResultReplyTest {

    private static List<?> reply(int caseId, Object value) {
        List<Object> replies = new ArrayList<>();
        Object returned = new ResultReply(replies::add, caseId).invoke(new Result(value));
        assertSame(kotlin.Unit.INSTANCE, returned);
        assertEquals(1, replies.size());
        return (List<?>) replies.get(0);
    }

    @Test
    public void successRepliesWithTheValueOrNullByCase() {
        assertEquals(Collections.singletonList("id-1"), reply(6, "id-1"));
        assertEquals(Collections.singletonList(42L), reply(4, 42L));
        // Case 0 replies with a single null even on success, dropping the value.
        assertEquals(Collections.singletonList(null), reply(0, "dropped"));
    }

    @Test
    public void eachCaseRangeKeepsTheFieldsOfItsOwnErrorClass() {
        // Each case range recognises its own error class and copies its fields in order. PairError
        // has no third field, so null fills that slot.
        assertEquals(Arrays.asList("E1", "bad", "more"), reply(3, new Failure(new DetailedError("E1", "bad", "more"))));
        assertEquals(Arrays.asList("E2", "bad", null), reply(9, new Failure(new PairError("E2", "bad"))));
        assertEquals(Arrays.asList("E3", "bad", 7), reply(99, new Failure(new TripleError("E3", "bad", 7))));
    }

    @Test
    public void otherErrorsBecomeNameTextAndCause() {
        IllegalStateException error = new IllegalStateException("boom", new RuntimeException("root"));
        // Case 14 does not recognise DetailedError, so it falls back to the generic form, which
        // starts with the simple class name.
        List<?> list = reply(14, new Failure(new DetailedError("E1", "bad", null)));
        assertEquals("DetailedError", list.get(0));

        // The generic form holds the simple class name, the error's toString, and a text that
        // begins with the cause and goes on to the stack trace.
        list = reply(1, new Failure(error));
        assertEquals("IllegalStateException", list.get(0));
        assertEquals(error.toString(), list.get(1));
        assertTrue(((String) list.get(2)).startsWith("Cause: java.lang.RuntimeException: root, Stacktrace: "));
    }
}
