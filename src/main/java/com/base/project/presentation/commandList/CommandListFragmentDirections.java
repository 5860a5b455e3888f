package com.base.project.presentation.commandList;

import androidx.annotation.NonNull;

import com.base.project.NavGraphDirections;

import com.domain.models.Command;

/**
 * Static entry points for navigation out of the full command list; the private constructor keeps
 * it from being instantiated.
 */
public class CommandListFragmentDirections {
  private CommandListFragmentDirections() {
  }

  // Delegates to the global action declared on the navigation graph.
  @NonNull
  public static NavGraphDirections.ActionGlobalCommandDetailFragment actionGlobalCommandDetailFragment(
      @NonNull Command command) {
    return NavGraphDirections.actionGlobalCommandDetailFragment(command);
  }
}
