package com.base.project.util.permissions

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Determines the permission state based on the result of a multiple permissions request.
 *
 * @param activity The activity used to check the denied permissions, may be null.
 * @param results A map containing permission names as keys and their grant status as values.
 *
 * @return A [PermissionResult] describing the outcome of the request.
 */
fun resolvePermissionState(activity: Activity?, results: Map<String, Boolean>): PermissionResult {
    // These are the keys whose grant value is false. An empty results map yields an empty set.
    val deniedPermissions = results.filterNot { (_, isGranted) -> isGranted }.keys

    return when {
        deniedPermissions.isEmpty() -> PermissionResult.Granted.instance
        // With a null activity this comparison is null, never false, so the branch is skipped.
        deniedPermissions.any { activity?.shouldShowRationale(it) == false } -> PermissionResult.ShowRationale.instance
        else -> PermissionResult.Denied.instance
    }
}

/**
 * Registers a permission request inside a Fragment and provides a callback to handle permission results.
 *
 * @param onPermissionResult A callback function that executes when the permission request result is available.
 *
 * @return A [PermissionRequest] built from the registered launcher.
 */
fun Fragment.registerPermission(onPermissionResult: (PermissionResult) -> Unit) =
    PermissionRequest(
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            val resultStatus = resolvePermissionState(activity, results)
            // The same callback receives the resolved PermissionResult here and
            // PermissionResult.Granted from the already-granted branch, so callers must handle both
            // paths.
            onPermissionResult.invoke(resultStatus)
        },
        { onPermissionResult.invoke(PermissionResult.Granted.instance) }
    )
