package com.base.project.presentation.translate;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.base.project.R;

/**
 * Static entry points for navigation out of the voice assistant screen; the private constructor
 * keeps it from being instantiated.
 */
public class TranslateFragmentDirections {
  private TranslateFragmentDirections() {
  }

  // The language picker takes no arguments, so the action id alone describes the navigation.
  public static NavDirections actionTranslateFragmentToLanguagePickerFragment() {
    return new ActionOnlyNavDirections(R.id.actionTranslateFragmentToLanguagePickerFragment);
  }
}
