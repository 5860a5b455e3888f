package com.base.project.presentation.commandDetail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.domain.models.Command;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The navigation arguments of the command detail screen: the Command under the key "command".
 * navArgs() finds fromBundle by reflection.
 */
public class CommandDetailFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private CommandDetailFragmentArgs() {
  }

  /**
   * Throws IllegalArgumentException when the bundle has no command or a null one, and
   * UnsupportedOperationException when Command is neither Parcelable nor Serializable.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static CommandDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CommandDetailFragmentArgs __result = new CommandDetailFragmentArgs();
    bundle.setClassLoader(CommandDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("command")) {
      Command command;
      if (Parcelable.class.isAssignableFrom(Command.class) || Serializable.class.isAssignableFrom(Command.class)) {
        command = (Command) bundle.get("command");
      } else {
        throw new UnsupportedOperationException(Command.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (command == null) {
        throw new IllegalArgumentException("Argument \"command\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("command", command);
    } else {
      throw new IllegalArgumentException("Required argument \"command\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public Command getCommand() {
    return (Command) arguments.get("command");
  }
}
