/*
 * Declares a service-level component whose only duty is injecting the notification service's
 * fields.
 */
package app.di;

import com.ixsalio.android.guiaunamvg.services.FirebaseNotificationService;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponentBase implements ServiceComponent, GeneratedComponent {
    public abstract void injectFirebaseNotificationService(FirebaseNotificationService service);
}
