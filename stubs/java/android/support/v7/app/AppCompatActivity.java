/*
 * Stand-in for the legacy support library's android.support.v7.app.AppCompatActivity (its resources clash with
 * androidx under aapt v1): the androidx AppCompatActivity under the old name.
 */
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
