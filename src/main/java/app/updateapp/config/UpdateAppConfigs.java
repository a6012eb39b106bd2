package app.updateapp.config;

/**
 * Settings of update_app_configuration; the app reads none.
 */
public class UpdateAppConfigs {
}
