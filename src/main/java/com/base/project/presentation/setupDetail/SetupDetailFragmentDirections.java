package com.base.project.presentation.setupDetail;

import androidx.navigation.NavDirections;

import com.base.project.NavGraphDirections;
import com.domain.models.Command;

/**
 * Static entry points for navigation out of the setup detail screen; the private constructor
 * keeps it from being instantiated.
 */
public class SetupDetailFragmentDirections {
  private SetupDetailFragmentDirections() {
  }

  // Delegates to the global action declared on the navigation graph.
  public static NavDirections actionGlobalCommandDetailFragment(Command command) {
    return NavGraphDirections.actionGlobalCommandDetailFragment(command);
  }
}
