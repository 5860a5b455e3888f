/*
 * Represents the recognizer's states as a closed set. Idle is a single shared instance.
 * StreamingResult carries a list of partial strings, RecognizerResult carries a final list, and
 * Error wraps a RecognizerError. Each state that carries data compares by that value, so an
 * observer can tell whether a newly emitted state differs from the previous one.
 */
package com.base.project.presentation.translate;

import com.base.project.util.recognizerManager.RecognizerError;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class RecognizerState {
  /**
   * The private constructor means only the four nested classes can extend this type.
   */
  private RecognizerState() {
  }

  public /* synthetic */ RecognizerState(DefaultConstructorMarker $constructor_marker) {
    this();
  }

  public static final class Idle extends RecognizerState {
    /**
     * Idle defines no equals, so it compares by identity; because its constructor is private,
     * INSTANCE is the only object that can exist.
     */
    public static final Idle INSTANCE;

    private Idle() {
    }

    static {
      Idle idle = new Idle();
      INSTANCE = idle;
    }
  }

  public static final class StreamingResult extends RecognizerState {
    public final List<String> partialResults;

    public final List<String> getPartialResults() {
      return this.partialResults;
    }

    /**
     * The parameter is a raw List assigned to a List<String> field, so the element types are not
     * checked here.
     */
    public StreamingResult(List partialResults) {
      super((DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(partialResults, "partialResults");
      this.partialResults = partialResults;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof RecognizerState.StreamingResult)) {
        return false;
      } else {
        RecognizerState.StreamingResult that = (RecognizerState.StreamingResult)other;
        return Intrinsics.areEqual(this.partialResults, that.partialResults);
      }
    }

    public int hashCode() {
      return this.partialResults.hashCode();
    }

    public String toString() {
      return "StreamingResult(partialResults=" + this.partialResults + ")";
    }
  }

  public static final class RecognizerResult extends RecognizerState {
    /**
     * Declared as a raw List with no getter, so readers access the field directly and cast its
     * elements themselves.
     */
    public final List results;

    public RecognizerResult(List results) {
      super((DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(results, "results");
      this.results = results;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof RecognizerState.RecognizerResult)) {
        return false;
      } else {
        RecognizerState.RecognizerResult that = (RecognizerState.RecognizerResult)other;
        return Intrinsics.areEqual(this.results, that.results);
      }
    }

    public int hashCode() {
      return this.results.hashCode();
    }

    public String toString() {
      return "RecognizerResult(results=" + this.results + ")";
    }
  }

  public static final class Error extends RecognizerState {
    public final RecognizerError error;

    public final RecognizerError getError() {
      return this.error;
    }

    public Error(RecognizerError error) {
      super((DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(error, "error");
      this.error = error;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof RecognizerState.Error)) {
        return false;
      } else {
        RecognizerState.Error that = (RecognizerState.Error)other;
        // Compares by reference, not with equals, so two Error states are equal only when they
        // hold the same RecognizerError object.
        return this.error == that.error;
      }
    }

    public int hashCode() {
      // The hash comes from the error's own hashCode.
      return this.error.hashCode();
    }

    public String toString() {
      return "Error(error=" + this.error + ")";
    }
  }
}
