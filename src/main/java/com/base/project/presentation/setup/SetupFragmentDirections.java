/*
 * Builds the navigation directions used to leave the setup screen. Two actions are passed straight
 * through to NavGraphDirections. The third wraps a required Setup in a NavDirections object that
 * keeps it in a map under the key "setup" and copies it into a Bundle only when navigation asks
 * for the arguments. That object's equals and hashCode combine the setup with the action id, so
 * two directions built from equal setups compare equal.
 */
package com.base.project.presentation.setup;

import android.os.Bundle;
import android.os.Parcelable;

import com.domain.models.Setup;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import com.base.project.NavGraphDirections;
import com.base.project.R;

/**
 * Only static factory methods are offered; the private constructor keeps the class from being
 * instantiated.
 */
public class SetupFragmentDirections {
  private SetupFragmentDirections() {
  }

  // Delegates to the action declared on the navigation graph.
  public static NavDirections actionSetupFragmentToSetupFragment() {
    return NavGraphDirections.actionSetupFragmentToSetupFragment();
  }

  // Delegates to the global action declared on the navigation graph.
  public static NavDirections actionGlobalSettingFragment() {
    return NavGraphDirections.actionGlobalSettingFragment();
  }

  public static ActionSetupFragmentToSetupDetailFragment actionSetupFragmentToSetupDetailFragment(
      Setup setup) {
    return new ActionSetupFragmentToSetupDetailFragment(setup);
  }

  public static class ActionSetupFragmentToSetupDetailFragment implements NavDirections {
    /**
     * Holds the single "setup" entry, which getArguments, getSetup, equals and hashCode all read
     * back by that key.
     */
    public final HashMap arguments = new HashMap();

    public ActionSetupFragmentToSetupDetailFragment(Setup setup) {
      // Rejecting null here means a value built through this constructor always carries a non-null
      // setup.
      if (setup == null) {
        throw new IllegalArgumentException("Argument \"setup\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("setup", setup);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("setup")) {
        Setup setup = (Setup) arguments.get("setup");
        // The type test is on the Setup class, not on the instance, so every call takes the same
        // branch; a null value would also be stored with putParcelable.
        if (Parcelable.class.isAssignableFrom(Setup.class) || setup == null) {
          __result.putParcelable("setup", Parcelable.class.cast(setup));
        } else if (Serializable.class.isAssignableFrom(Setup.class)) {
          __result.putSerializable("setup", Serializable.class.cast(setup));
        } else {
          // Thrown only when Setup implements neither interface, and only when the arguments are
          // read, not when the action is created.
          throw new UnsupportedOperationException(Setup.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The same resource id is returned for every instance, so equality depends only on the
      // setup.
      return R.id.actionSetupFragmentToSetupDetailFragment;
    }

    @SuppressWarnings("unchecked")
    public Setup getSetup() {
      return (Setup) arguments.get("setup");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionSetupFragmentToSetupDetailFragment that = (ActionSetupFragmentToSetupDetailFragment) object;
      if (arguments.containsKey("setup") != that.arguments.containsKey("setup")) {
        return false;
      }
      // Null-safe comparison: two null setups match, and a null against a non-null setup does not.
      if (getSetup() != null ? !getSetup().equals(that.getSetup()) : that.getSetup() != null) {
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
      // Standard 31-multiplier hash; with a null setup the result is 31*(31*1+0)+actionId, which
      // is 961 plus the action id.
      result = 31 * result + (getSetup() != null ? getSetup().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSetupFragmentToSetupDetailFragment(actionId=" + getActionId() + "){"
          + "setup=" + getSetup()
          + "}";
    }
  }
}
