package com.base.project.presentation.setupDetail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.domain.models.Setup;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The arguments of the setup detail screen, read back from the bundle that
 * SetupFragmentDirections.ActionSetupFragmentToSetupDetailFragment writes under the key "setup".
 */
public class SetupDetailFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private SetupDetailFragmentArgs() {
  }

  /**
   * navArgs() calls this through reflection. The setup is required and must be non-null.
   */
  @SuppressWarnings("unchecked")
  public static SetupDetailFragmentArgs fromBundle(Bundle bundle) {
    SetupDetailFragmentArgs __result = new SetupDetailFragmentArgs();
    bundle.setClassLoader(SetupDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("setup")) {
      Setup setup;
      // Read back with the same storage kind that getArguments chose for Setup.class.
      if (Parcelable.class.isAssignableFrom(Setup.class) || Serializable.class.isAssignableFrom(Setup.class)) {
        setup = (Setup) bundle.get("setup");
      } else {
        throw new UnsupportedOperationException(Setup.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (setup == null) {
        throw new IllegalArgumentException("Argument \"setup\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("setup", setup);
    } else {
      throw new IllegalArgumentException("Required argument \"setup\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Setup getSetup() {
    return (Setup) arguments.get("setup");
  }
}
