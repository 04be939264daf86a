/*
 * Turns the outcome of a call into the reply a Continuation receives, resuming it from invoke.
 * invoke casts its argument to Result and asks Result.exceptionOrNull for an error. It then
 * resumes with an error list, or with the success value passed through p0.p0. caseId, fixed in the
 * constructor, also decides which type the success value is cast to, so one ResultReply always
 * replies in one shape. All thirty branches repeat the same code, so a change to the reply format
 * has to be made in each.
 */
package bridge;

import android.util.Log;

import callback.Continuation;
import result.Failure;
import result.Result;
import kotlin.Unit;
import collections.Collections2;
import errors.PairError;
import data.DataHolder;
import data.TripleError;
import functions.Expr;
import payload.Payload;
import values.ValueHolder;

import com.google.android.gms.internal.play_billing.p0;

import java.util.Map;

/**
 * Converts a Result into the list the continuation expects, with caseId picking the branch. Which
 * error class keeps its own fields depends on the case: DetailedError for cases 0 to 8, PairError
 * for 9 to 13, and TripleError for 14 to 28 and every other id.
 */
public final class ResultReply implements Expr {
    /**
     * invoke keeps no record of earlier calls, so each call resumes this same continuation once
     * more.
     */
    public final Continuation continuation;
    /**
     * Final, so a given instance takes the same switch branch on every invoke.
     */
    public final int caseId;

    /**
     * caseId is set once here and never range-checked. An id outside 0 to 28, negative ones
     * included, runs the default branch rather than failing.
     */
    public ResultReply(Continuation continuation, int caseId) {
        // Neither argument is checked. A null continuation is stored and fails with
        // NullPointerException only at the first resume in invoke.
        this.caseId = caseId;
        this.continuation = continuation;
    }

    // Each case reports a result to the continuation: a one-element list with the value on success,
    // or a three-element error list on failure.
    @Override // functions.Expr
    public final Object invoke(Object obj) {
        // Each branch calls resume once and then returns Unit.INSTANCE. If a cast throws first,
        // the continuation is never resumed. obj must be a Result, or the first cast throws
        // ClassCastException.
        switch (this.caseId) {
            case 0:
                // The error is read before the value, so a failed Result never reaches a
                // success-path cast.
                Throwable error = Result.exceptionOrNull(((Result) obj).value);
                if (error != null) {
                    // A recognized error passes its code, message and details through as they are,
                    // which is why this array is Object[]. Any other Throwable becomes three
                    // strings: the simple class name, toString(), and a line joining the cause
                    // with the stack trace. With no cause the text reads "Cause: null", because
                    // string concatenation prints null that way. Log.getStackTraceString returns
                    // an empty string when the throwable or any cause in its chain is an
                    // UnknownHostException, so the trace part can be blank.
                    continuation.resume(error instanceof DetailedError ? Collections2.listOf(new Object[]{((DetailedError) error).code, ((DetailedError) error).message, ((DetailedError) error).details}) : Collections2.listOf(new String[]{error.getClass().getSimpleName(), error.toString(), "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)}));
                } else {
                    // This case sends null on success and drops whatever value the Result held, so
                    // only completion is reported.
                    continuation.resume(p0.p0(null));
                }
                // Every branch returns the same Unit.INSTANCE whether it reported a value or an
                // error, so the outcome is visible only through the continuation.
                return Unit.INSTANCE;
            // Case 1 is the first case that forwards the success value instead of null. Its error
            // handling is the same as in case 0.
            case 1:
                Throwable error2 = Result.exceptionOrNull(((Result) obj).value);
                // As in case 0, a non-null error2 means the value is never read, so no ValueHolder
                // cast runs for a failed Result.
                if (error2 != null) {
                    continuation.resume(error2 instanceof DetailedError ? Collections2.listOf(new Object[]{((DetailedError) error2).code, ((DetailedError) error2).message, ((DetailedError) error2).details}) : Collections2.listOf(new String[]{error2.getClass().getSimpleName(), error2.toString(), "Cause: " + error2.getCause() + ", Stacktrace: " + Log.getStackTraceString(error2)}));
                } else {
                    // Only reached when exceptionOrNull returned null. The value is cast to
                    // ValueHolder, and a value of another type throws ClassCastException here. A
                    // null value passes the cast unchanged.
                    Object value = ((Result) obj).value;
                    // The instanceof Failure guard turns a Failure value into null before the
                    // cast, so the cast never sees a Failure object. The same guard comes before
                    // every success cast below.
                    continuation.resume(p0.p0((ValueHolder) (value instanceof Failure ? null : value)));
                }
                return Unit.INSTANCE;
            // Case 2 sends null on success like case 0. For example, a Result whose value is the
            // string "ok" still resumes with p0.p0(null), so the receiver learns only that the
            // call finished.
            case 2:
                Throwable error3 = Result.exceptionOrNull(((Result) obj).value);
                // The DetailedError test is an instanceof check, so subclasses of DetailedError
                // also have their code, message and details copied.
                if (error3 != null) {
                    continuation.resume(error3 instanceof DetailedError ? Collections2.listOf(new Object[]{((DetailedError) error3).code, ((DetailedError) error3).message, ((DetailedError) error3).details}) : Collections2.listOf(new String[]{error3.getClass().getSimpleName(), error3.toString(), "Cause: " + error3.getCause() + ", Stacktrace: " + Log.getStackTraceString(error3)}));
                } else {
                    continuation.resume(p0.p0(null));
                }
                return Unit.INSTANCE;
            // Case 3 matches case 2 line for line; only the id that selects them differs.
            case 3:
                Throwable error4 = Result.exceptionOrNull(((Result) obj).value);
                if (error4 != null) {
                    continuation.resume(error4 instanceof DetailedError ? Collections2.listOf(new Object[]{((DetailedError) error4).code, ((DetailedError) error4).message, ((DetailedError) error4).details}) : Collections2.listOf(new String[]{error4.getClass().getSimpleName(), error4.toString(), "Cause: " + error4.getCause() + ", Stacktrace: " + Log.getStackTraceString(error4)}));
                } else {
                    continuation.resume(p0.p0(null));
                }
                return Unit.INSTANCE;
            // In case 4 the Long cast runs only after the error check, so a DetailedError here
            // yields its three fields and no Long cast is attempted.
            case 4:
                Throwable error5 = Result.exceptionOrNull(((Result) obj).value);
                if (error5 != null) {
                    // For a DetailedError with code c, message m and null details, the array
                    // handed to listOf is {c, m, null}. A null field stays in its slot, so the
                    // positions do not shift.
                    continuation.resume(error5 instanceof DetailedError ? Collections2.listOf(new Object[]{((DetailedError) error5).code, ((DetailedError) error5).message, ((DetailedError) error5).details}) : Collections2.listOf(new String[]{error5.getClass().getSimpleName(), error5.toString(), "Cause: " + error5.getCause() + ", Stacktrace: " + Log.getStackTraceString(error5)}));
                } else {
                    // The value is read again from obj rather than kept from the first read. This
                    // costs a second Result cast on the same object.
                    Object value = ((Result) obj).value;
                    // The cast is to Long exactly. A boxed Integer or another Number in the Result
                    // throws ClassCastException instead of widening.
                    continuation.resume(p0.p0((Long) (value instanceof Failure ? null : value)));
                }
                return Unit.INSTANCE;
            // Case 5 reports completion only. Among ids below 9, only 1, 4, 6, 7 and 8 forward a
            // value on success; 0, 2, 3 and 5 send null.
            case 5:
                Throwable error6 = Result.exceptionOrNull(((Result) obj).value);
                if (error6 != null) {
                    // For example, new IllegalStateException("x") with no cause gives the strings
                    // "IllegalStateException", "java.lang.IllegalStateException: x" and "Cause:
                    // null, Stacktrace: " followed by its trace.
                    continuation.resume(error6 instanceof DetailedError ? Collections2.listOf(new Object[]{((DetailedError) error6).code, ((DetailedError) error6).message, ((DetailedError) error6).details}) : Collections2.listOf(new String[]{error6.getClass().getSimpleName(), error6.toString(), "Cause: " + error6.getCause() + ", Stacktrace: " + Log.getStackTraceString(error6)}));
                } else {
                    continuation.resume(p0.p0(null));
                }
                return Unit.INSTANCE;
            case 6:
                Throwable error7 = Result.exceptionOrNull(((Result) obj).value);
                if (error7 != null) {
                    continuation.resume(error7 instanceof DetailedError ? Collections2.listOf(new Object[]{((DetailedError) error7).code, ((DetailedError) error7).message, ((DetailedError) error7).details}) : Collections2.listOf(new String[]{error7.getClass().getSimpleName(), error7.toString(), "Cause: " + error7.getCause() + ", Stacktrace: " + Log.getStackTraceString(error7)}));
                } else {
                    Object value = ((Result) obj).value;
                    // Cases 6, 9, 10, 11 and 25 cast to String the same way. A non-String value
                    // throws here rather than being converted with toString().
                    continuation.resume(p0.p0((String) (value instanceof Failure ? null : value)));
                }
                return Unit.INSTANCE;
            // Case 7 forwards the value as a Payload. A null value passes the cast and is
            // forwarded as null.
            case 7:
                Throwable error8 = Result.exceptionOrNull(((Result) obj).value);
                if (error8 != null) {
                    continuation.resume(error8 instanceof DetailedError ? Collections2.listOf(new Object[]{((DetailedError) error8).code, ((DetailedError) error8).message, ((DetailedError) error8).details}) : Collections2.listOf(new String[]{error8.getClass().getSimpleName(), error8.toString(), "Cause: " + error8.getCause() + ", Stacktrace: " + Log.getStackTraceString(error8)}));
                } else {
                    // A Result holding a Payload p resumes with p0.p0(p). One holding a String
                    // throws ClassCastException at this cast.
                    Object value = ((Result) obj).value;
                    continuation.resume(p0.p0((Payload) (value instanceof Failure ? null : value)));
                }
                return Unit.INSTANCE;
            // Case 8 is the last id that recognizes DetailedError. Its success value is cast to
            // ReplyValue, a type named here without an import.
            case 8:
                Throwable error9 = Result.exceptionOrNull(((Result) obj).value);
                if (error9 != null) {
                    continuation.resume(error9 instanceof DetailedError ? Collections2.listOf(new Object[]{((DetailedError) error9).code, ((DetailedError) error9).message, ((DetailedError) error9).details}) : Collections2.listOf(new String[]{error9.getClass().getSimpleName(), error9.toString(), "Cause: " + error9.getCause() + ", Stacktrace: " + Log.getStackTraceString(error9)}));
                } else {
                    // A null value passes the ReplyValue cast, so p0.p0 receives null just as in
                    // the completion-only cases.
                    Object value = ((Result) obj).value;
                    continuation.resume(p0.p0((ReplyValue) (value instanceof Failure ? null : value)));
                }
                return Unit.INSTANCE;
            // Case 9 opens the PairError range. A DetailedError arriving here is no longer
            // recognized and is flattened into the three strings like any other Throwable.
            case 9:
                Throwable error10 = Result.exceptionOrNull(((Result) obj).value);
                if (error10 != null) {
                    // PairError has no details, so null fills the third slot. This keeps every
                    // error list at three elements, the same shape as for the other error classes.
                    continuation.resume(error10 instanceof PairError ? Collections2.listOf(new Object[]{((PairError) error10).code, ((PairError) error10).message, null}) : Collections2.listOf(new String[]{error10.getClass().getSimpleName(), error10.toString(), "Cause: " + error10.getCause() + ", Stacktrace: " + Log.getStackTraceString(error10)}));
                } else {
                    Object value = ((Result) obj).value;
                    continuation.resume(p0.p0((String) (value instanceof Failure ? null : value)));
                }
                return Unit.INSTANCE;
            // Cases 10 and 11 repeat case 9 exactly, with PairError errors and a String success
            // value. The same Result therefore gives the same reply under ids 9, 10 and 11.
            case 10:
                Throwable error11 = Result.exceptionOrNull(((Result) obj).value);
                if (error11 != null) {
                    // For example, a PairError with code c and message m gives the array {c, m,
                    // null}, whatever details a caller might expect.
                    continuation.resume(error11 instanceof PairError ? Collections2.listOf(new Object[]{((PairError) error11).code, ((PairError) error11).message, null}) : Collections2.listOf(new String[]{error11.getClass().getSimpleName(), error11.toString(), "Cause: " + error11.getCause() + ", Stacktrace: " + Log.getStackTraceString(error11)}));
                } else {
                    Object value = ((Result) obj).value;
                    continuation.resume(p0.p0((String) (value instanceof Failure ? null : value)));
                }
                return Unit.INSTANCE;
            case 11:
                Throwable error12 = Result.exceptionOrNull(((Result) obj).value);
                if (error12 != null) {
                    continuation.resume(error12 instanceof PairError ? Collections2.listOf(new Object[]{((PairError) error12).code, ((PairError) error12).message, null}) : Collections2.listOf(new String[]{error12.getClass().getSimpleName(), error12.toString(), "Cause: " + error12.getCause() + ", Stacktrace: " + Log.getStackTraceString(error12)}));
                } else {
                    Object value = ((Result) obj).value;
                    continuation.resume(p0.p0((String) (value instanceof Failure ? null : value)));
                }
                return Unit.INSTANCE;
            // Cases 12 and 13 keep the PairError handling but report only completion on success,
            // passing null and ignoring the value.
            case 12:
                Throwable error13 = Result.exceptionOrNull(((Result) obj).value);
                if (error13 != null) {
                    continuation.resume(error13 instanceof PairError ? Collections2.listOf(new Object[]{((PairError) error13).code, ((PairError) error13).message, null}) : Collections2.listOf(new String[]{error13.getClass().getSimpleName(), error13.toString(), "Cause: " + error13.getCause() + ", Stacktrace: " + Log.getStackTraceString(error13)}));
                } else {
                    continuation.resume(p0.p0(null));
                }
                return Unit.INSTANCE;
            // Case 13 is the last PairError id. From case 14 on, a PairError is flattened to its
            // class name, its toString() and the cause and stack line.
            case 13:
                Throwable error14 = Result.exceptionOrNull(((Result) obj).value);
                if (error14 != null) {
                    // A subclass of PairError also matches. Its code and message come from the
                    // PairError fields, not from any field the subclass adds.
                    continuation.resume(error14 instanceof PairError ? Collections2.listOf(new Object[]{((PairError) error14).code, ((PairError) error14).message, null}) : Collections2.listOf(new String[]{error14.getClass().getSimpleName(), error14.toString(), "Cause: " + error14.getCause() + ", Stacktrace: " + Log.getStackTraceString(error14)}));
                } else {
                    continuation.resume(p0.p0(null));
                }
                return Unit.INSTANCE;
            case 14:
                Throwable error15 = Result.exceptionOrNull(((Result) obj).value);
                if (error15 != null) {
                    // From this case on, TripleError is the recognized class. A DetailedError or
                    // PairError reaching these cases is treated like any other Throwable and
                    // flattened to strings.
                    continuation.resume(error15 instanceof TripleError ? Collections2.listOf(new Object[]{((TripleError) error15).code, ((TripleError) error15).message, ((TripleError) error15).details}) : Collections2.listOf(new String[]{error15.getClass().getSimpleName(), error15.toString(), "Cause: " + error15.getCause() + ", Stacktrace: " + Log.getStackTraceString(error15)}));
                } else {
                    continuation.resume(p0.p0(null));
                }
                return Unit.INSTANCE;
            // Cases 15 to 18 all send null on success and differ from case 14 only in the id that
            // selects them.
            case 15:
                Throwable error16 = Result.exceptionOrNull(((Result) obj).value);
                if (error16 != null) {
                    // The TripleError branch copies details as well as code and message, so unlike
                    // the PairError cases, the third slot carries the error's own value.
                    continuation.resume(error16 instanceof TripleError ? Collections2.listOf(new Object[]{((TripleError) error16).code, ((TripleError) error16).message, ((TripleError) error16).details}) : Collections2.listOf(new String[]{error16.getClass().getSimpleName(), error16.toString(), "Cause: " + error16.getCause() + ", Stacktrace: " + Log.getStackTraceString(error16)}));
                } else {
                    continuation.resume(p0.p0(null));
                }
                return Unit.INSTANCE;
            case 16:
                Throwable error17 = Result.exceptionOrNull(((Result) obj).value);
                if (error17 != null) {
                    continuation.resume(error17 instanceof TripleError ? Collections2.listOf(new Object[]{((TripleError) error17).code, ((TripleError) error17).message, ((TripleError) error17).details}) : Collections2.listOf(new String[]{error17.getClass().getSimpleName(), error17.toString(), "Cause: " + error17.getCause() + ", Stacktrace: " + Log.getStackTraceString(error17)}));
                } else {
                    continuation.resume(p0.p0(null));
                }
                return Unit.INSTANCE;
            case 17:
                Throwable error18 = Result.exceptionOrNull(((Result) obj).value);
                if (error18 != null) {
                    continuation.resume(error18 instanceof TripleError ? Collections2.listOf(new Object[]{((TripleError) error18).code, ((TripleError) error18).message, ((TripleError) error18).details}) : Collections2.listOf(new String[]{error18.getClass().getSimpleName(), error18.toString(), "Cause: " + error18.getCause() + ", Stacktrace: " + Log.getStackTraceString(error18)}));
                } else {
                    continuation.resume(p0.p0(null));
                }
                return Unit.INSTANCE;
            case 18:
                Throwable error19 = Result.exceptionOrNull(((Result) obj).value);
                if (error19 != null) {
                    continuation.resume(error19 instanceof TripleError ? Collections2.listOf(new Object[]{((TripleError) error19).code, ((TripleError) error19).message, ((TripleError) error19).details}) : Collections2.listOf(new String[]{error19.getClass().getSimpleName(), error19.toString(), "Cause: " + error19.getCause() + ", Stacktrace: " + Log.getStackTraceString(error19)}));
                } else {
                    continuation.resume(p0.p0(null));
                }
                return Unit.INSTANCE;
            // Case 19 is the only case that forwards a Map. As in the other typed cases, the
            // Result's value is read a second time after the error check.
            case 19:
                Throwable error20 = Result.exceptionOrNull(((Result) obj).value);
                if (error20 != null) {
                    continuation.resume(error20 instanceof TripleError ? Collections2.listOf(new Object[]{((TripleError) error20).code, ((TripleError) error20).message, ((TripleError) error20).details}) : Collections2.listOf(new String[]{error20.getClass().getSimpleName(), error20.toString(), "Cause: " + error20.getCause() + ", Stacktrace: " + Log.getStackTraceString(error20)}));
                } else {
                    Object value = ((Result) obj).value;
                    // Map is used raw, so key and value types are not checked at this cast. A
                    // mismatch only shows up where the entries are read.
                    continuation.resume(p0.p0((Map) (value instanceof Failure ? null : value)));
                }
                return Unit.INSTANCE;
            // Cases 20 to 23 report completion only, so any value the Result holds is ignored.
            case 20:
                Throwable error21 = Result.exceptionOrNull(((Result) obj).value);
                if (error21 != null) {
                    continuation.resume(error21 instanceof TripleError ? Collections2.listOf(new Object[]{((TripleError) error21).code, ((TripleError) error21).message, ((TripleError) error21).details}) : Collections2.listOf(new String[]{error21.getClass().getSimpleName(), error21.toString(), "Cause: " + error21.getCause() + ", Stacktrace: " + Log.getStackTraceString(error21)}));
                } else {
                    continuation.resume(p0.p0(null));
                }
                return Unit.INSTANCE;
            case 21:
                Throwable error22 = Result.exceptionOrNull(((Result) obj).value);
                if (error22 != null) {
                    continuation.resume(error22 instanceof TripleError ? Collections2.listOf(new Object[]{((TripleError) error22).code, ((TripleError) error22).message, ((TripleError) error22).details}) : Collections2.listOf(new String[]{error22.getClass().getSimpleName(), error22.toString(), "Cause: " + error22.getCause() + ", Stacktrace: " + Log.getStackTraceString(error22)}));
                } else {
                    continuation.resume(p0.p0(null));
                }
                return Unit.INSTANCE;
            case 22:
                Throwable error23 = Result.exceptionOrNull(((Result) obj).value);
                if (error23 != null) {
                    continuation.resume(error23 instanceof TripleError ? Collections2.listOf(new Object[]{((TripleError) error23).code, ((TripleError) error23).message, ((TripleError) error23).details}) : Collections2.listOf(new String[]{error23.getClass().getSimpleName(), error23.toString(), "Cause: " + error23.getCause() + ", Stacktrace: " + Log.getStackTraceString(error23)}));
                } else {
                    continuation.resume(p0.p0(null));
                }
                return Unit.INSTANCE;
            case 23:
                Throwable error24 = Result.exceptionOrNull(((Result) obj).value);
                if (error24 != null) {
                    continuation.resume(error24 instanceof TripleError ? Collections2.listOf(new Object[]{((TripleError) error24).code, ((TripleError) error24).message, ((TripleError) error24).details}) : Collections2.listOf(new String[]{error24.getClass().getSimpleName(), error24.toString(), "Cause: " + error24.getCause() + ", Stacktrace: " + Log.getStackTraceString(error24)}));
                } else {
                    continuation.resume(p0.p0(null));
                }
                return Unit.INSTANCE;
            // Case 24 forwards the value as a DataHolder. Case 26 does the same, so ids 24 and 26
            // give identical replies for the same Result.
            case 24:
                Throwable error25 = Result.exceptionOrNull(((Result) obj).value);
                if (error25 != null) {
                    continuation.resume(error25 instanceof TripleError ? Collections2.listOf(new Object[]{((TripleError) error25).code, ((TripleError) error25).message, ((TripleError) error25).details}) : Collections2.listOf(new String[]{error25.getClass().getSimpleName(), error25.toString(), "Cause: " + error25.getCause() + ", Stacktrace: " + Log.getStackTraceString(error25)}));
                } else {
                    // A DataHolder d gives p0.p0(d). A Map value, which case 19 accepts, throws
                    // ClassCastException here instead.
                    Object value = ((Result) obj).value;
                    continuation.resume(p0.p0((DataHolder) (value instanceof Failure ? null : value)));
                }
                return Unit.INSTANCE;
            // Case 25 is the last String-typed case and the only one that pairs a String success
            // value with TripleError handling. The other String cases are 6 (DetailedError) and 9
            // to 11 (PairError).
            case 25:
                Throwable error26 = Result.exceptionOrNull(((Result) obj).value);
                if (error26 != null) {
                    continuation.resume(error26 instanceof TripleError ? Collections2.listOf(new Object[]{((TripleError) error26).code, ((TripleError) error26).message, ((TripleError) error26).details}) : Collections2.listOf(new String[]{error26.getClass().getSimpleName(), error26.toString(), "Cause: " + error26.getCause() + ", Stacktrace: " + Log.getStackTraceString(error26)}));
                } else {
                    Object value = ((Result) obj).value;
                    continuation.resume(p0.p0((String) (value instanceof Failure ? null : value)));
                }
                return Unit.INSTANCE;
            case 26:
                Throwable error27 = Result.exceptionOrNull(((Result) obj).value);
                if (error27 != null) {
                    continuation.resume(error27 instanceof TripleError ? Collections2.listOf(new Object[]{((TripleError) error27).code, ((TripleError) error27).message, ((TripleError) error27).details}) : Collections2.listOf(new String[]{error27.getClass().getSimpleName(), error27.toString(), "Cause: " + error27.getCause() + ", Stacktrace: " + Log.getStackTraceString(error27)}));
                } else {
                    Object value = ((Result) obj).value;
                    continuation.resume(p0.p0((DataHolder) (value instanceof Failure ? null : value)));
                }
                return Unit.INSTANCE;
            // Case 27 sends null on success, so a DataHolder value like the one cases 24 and 26
            // forward is dropped here.
            case 27:
                Throwable error28 = Result.exceptionOrNull(((Result) obj).value);
                if (error28 != null) {
                    continuation.resume(error28 instanceof TripleError ? Collections2.listOf(new Object[]{((TripleError) error28).code, ((TripleError) error28).message, ((TripleError) error28).details}) : Collections2.listOf(new String[]{error28.getClass().getSimpleName(), error28.toString(), "Cause: " + error28.getCause() + ", Stacktrace: " + Log.getStackTraceString(error28)}));
                } else {
                    continuation.resume(p0.p0(null));
                }
                return Unit.INSTANCE;
            case 28:
                Throwable error29 = Result.exceptionOrNull(((Result) obj).value);
                if (error29 != null) {
                    // Log.getStackTraceString runs only when the error is not a TripleError, so a
                    // recognized error never builds a stack trace string.
                    continuation.resume(error29 instanceof TripleError ? Collections2.listOf(new Object[]{((TripleError) error29).code, ((TripleError) error29).message, ((TripleError) error29).details}) : Collections2.listOf(new String[]{error29.getClass().getSimpleName(), error29.toString(), "Cause: " + error29.getCause() + ", Stacktrace: " + Log.getStackTraceString(error29)}));
                } else {
                    continuation.resume(p0.p0(null));
                }
                return Unit.INSTANCE;
            // Case 29 and every unlisted id share this branch. It handles TripleError and sends
            // null on success, the same as cases 27 and 28.
            default:
                Throwable error30 = Result.exceptionOrNull(((Result) obj).value);
                if (error30 != null) {
                    continuation.resume(error30 instanceof TripleError ? Collections2.listOf(new Object[]{((TripleError) error30).code, ((TripleError) error30).message, ((TripleError) error30).details}) : Collections2.listOf(new String[]{error30.getClass().getSimpleName(), error30.toString(), "Cause: " + error30.getCause() + ", Stacktrace: " + Log.getStackTraceString(error30)}));
                } else {
                    continuation.resume(p0.p0(null));
                }
                return Unit.INSTANCE;
        }
    }
}
