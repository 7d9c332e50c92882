/*
 * Checks that the static int fields of StringRes, DrawableRes and LayoutRes resolve, through
 * Robolectric's application resources, to entries of the same name and type. It then loads each
 * one the way a caller would: as a string, a drawable, or an inflated layout.
 */
package b.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each constant, passed to Android as a caller would, finds the resource of its own name and type. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The fields of an ID class, each checked to name its resource by name and type. */
    private Field[] fields(Class<?> ids, String type) throws IllegalAccessException {
        Resources resources = context.getResources();
        Field[] fields = ids.getFields();
        for (Field field : fields) {
            // getInt(null) reads the field as a static int.
            int id = field.getInt(null);
            // For example, a field abc_x in StringRes passes only if its id maps to entry abc_x of
            // type string; the field name is the failure message.
            assertEquals(field.getName(), resources.getResourceEntryName(id));
            assertEquals(field.getName(), type, resources.getResourceTypeName(id));
        }
        return fields;
    }

    @Test
    public void everyStringResolves() throws IllegalAccessException {
        for (Field field : fields(StringRes.class, "string")) {
            assertNotNull(field.getName(), context.getString(field.getInt(null)));
        }
        // The "Mail" argument fills the string's format placeholder, so the result checks
        // formatting as well as lookup.
        assertEquals("Share with Mail",
                context.getString(StringRes.abc_shareactionprovider_share_with_application, "Mail"));
    }

    @Test
    public void everyDrawableLoads() throws IllegalAccessException {
        for (Field field : fields(DrawableRes.class, "drawable")) {
            assertNotNull(field.getName(), context.getDrawable(field.getInt(null)));
        }
    }

    @Test
    public void everyLayoutInflates() throws IllegalAccessException {
        // Inflating under Theme.AppCompat lets the layouts' theme attributes resolve against that
        // theme instead of the application default.
        Context themed = new ContextThemeWrapper(context, androidx.appcompat.R.style.Theme_AppCompat);
        LayoutInflater inflater = LayoutInflater.from(themed);
        for (Field field : fields(LayoutRes.class, "layout")) {
            // A new parent for each layout keeps an attached layout's views from piling into a
            // shared parent.
            FrameLayout parent = new FrameLayout(themed);
            // This one layout is attached to the parent, since LayoutInflater rejects a <merge>
            // root unless attachToRoot is true.
            boolean merge = field.getInt(null) == LayoutRes.abc_screen_content_include;
            assertNotNull(field.getName(), inflater.inflate(field.getInt(null), parent, merge));
        }
    }
}
