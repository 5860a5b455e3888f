package com.base.project.util.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

/**
 * A registered permission request: [launcher] asks the user, [onGranted] runs instead when the
 * permission is already granted.
 */
class PermissionRequest(
    val launcher: ActivityResultLauncher<Array<String>>,
    val onGranted: () -> Unit,
)

/**
 * Runs the request's granted callback when [permission] is already granted, otherwise asks the
 * user for it through the registered launcher.
 */
fun PermissionRequest.launchPermissionRequest(context: Context, permission: String) {
    if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
        onGranted()
    } else {
        launcher.launch(arrayOf(permission))
    }
}
