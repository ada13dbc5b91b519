package app.history2;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.calc.mode.MainMode;
import app.math.matrix.Row;
import app.math.token.NumberToken;

/** The history kept in files for each mode. */
@RunWith(RobolectricTestRunner.class)
public class FileHistoryManagerTest {

    @Test
    public void freeUserKeepsTheNewestTwentyEntries() {
        Context context = RuntimeEnvironment.getApplication();
        FileHistoryManager history = new FileHistoryManager(context, MainMode.COMPUTE);
        for (int i = 0; i < 21; i++) {
            HistoryEntry entry = new HistoryEntry(new Row(new NumberToken(i)), new Row(new NumberToken(i)),
                    MainMode.COMPUTE);
            entry.setTimestamp(1000L + i);
            history.saveEntry(entry);
        }

        ArrayList<HistoryEntry> kept = history.getAll();
        assertEquals(20, kept.size());
        assertEquals(Long.valueOf(1001L), kept.get(0).getTimestamp());
        assertEquals(Long.valueOf(1020L), kept.get(19).getTimestamp());
    }
}
