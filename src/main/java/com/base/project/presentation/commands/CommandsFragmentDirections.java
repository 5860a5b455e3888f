package com.base.project.presentation.commands;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.base.project.NavGraphDirections;
import com.base.project.R;

import com.domain.models.Command;

/**
 * Static entry points for navigation out of the commands tab; the private constructor keeps it
 * from being instantiated.
 */
public class CommandsFragmentDirections {
  private CommandsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCommandsFragmentToCommandListFragment() {
    return new ActionOnlyNavDirections(R.id.actionCommandsFragmentToCommandListFragment);
  }

  // Delegates to the global action declared on the navigation graph.
  @NonNull
  public static NavGraphDirections.ActionGlobalCommandDetailFragment actionGlobalCommandDetailFragment(
      @NonNull Command command) {
    return NavGraphDirections.actionGlobalCommandDetailFragment(command);
  }

  // Delegates to the global action declared on the navigation graph.
  @NonNull
  public static NavDirections actionGlobalSettingFragment() {
    return NavGraphDirections.actionGlobalSettingFragment();
  }
}
