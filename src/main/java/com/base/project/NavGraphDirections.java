package com.base.project;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.domain.models.Command;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Static entry points for the global actions of the navigation graph; the screen Directions
 * classes delegate to it. The private constructor keeps it from being instantiated.
 */
public class NavGraphDirections {
  private NavGraphDirections() {
  }

  /**
   * The command must be non-null, or the action's constructor throws IllegalArgumentException.
   */
  @NonNull
  public static ActionGlobalCommandDetailFragment actionGlobalCommandDetailFragment(
      @NonNull Command command) {
    return new ActionGlobalCommandDetailFragment(command);
  }

  @NonNull
  public static NavDirections actionGlobalSettingFragment() {
    return new ActionOnlyNavDirections(R.id.actionGlobalSettingFragment);
  }

  @NonNull
  public static NavDirections actionSetupFragmentToSetupFragment() {
    return new ActionOnlyNavDirections(R.id.actionSetupFragmentToSetupFragment);
  }

  public static class ActionGlobalCommandDetailFragment implements NavDirections {
    /**
     * Every reader (getArguments, getCommand, equals) looks the argument up under the key
     * "command", which is also the argument name CommandDetailFragmentArgs reads.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionGlobalCommandDetailFragment(@NonNull Command command) {
      if (command == null) {
        throw new IllegalArgumentException("Argument \"command\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("command", command);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("command")) {
        Command command = (Command) arguments.get("command");
        // The test is on Command.class, not on the instance, so one storage kind is chosen per
        // type. A null would take the Parcelable branch, but the constructor never stores null.
        if (Parcelable.class.isAssignableFrom(Command.class) || command == null) {
          __result.putParcelable("command", Parcelable.class.cast(command));
        } else if (Serializable.class.isAssignableFrom(Command.class)) {
          __result.putSerializable("command", Serializable.class.cast(command));
        } else {
          throw new UnsupportedOperationException(Command.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionGlobalCommandDetailFragment;
    }

    @NonNull
    public Command getCommand() {
      return (Command) arguments.get("command");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionGlobalCommandDetailFragment that = (ActionGlobalCommandDetailFragment) object;
      if (arguments.containsKey("command") != that.arguments.containsKey("command")) {
        return false;
      }
      if (getCommand() != null ? !getCommand().equals(that.getCommand()) : that.getCommand() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCommand() != null ? getCommand().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalCommandDetailFragment(actionId=" + getActionId() + "){"
          + "command=" + getCommand()
          + "}";
    }
  }
}
