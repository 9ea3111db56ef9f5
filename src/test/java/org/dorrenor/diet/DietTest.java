/*
 * Drives the Diet plug-in end to end through the server console: each run feeds command lines on
 * standard input, starts a fresh server over a temporary folder and returns what it printed, while
 * the assertions read the food.yml the plug-in saved.
 */
package org.dorrenor.diet;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DietTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Path food() {
        return folder.getRoot().toPath().resolve("plugins/Diet/food.yml");
    }

    private String run(String lines) throws Exception {
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        // Bukkit.main reads commands until this input ends, so each run returns after its last
        // line, and each call builds a new server that reloads food.yml from disk.
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        System.setOut(new PrintStream(shown));
        Bukkit.main(new String[] {folder.getRoot().toString()});
        return shown.toString();
    }

    @Test
    public void firstStartWritesTheDefaultSizeAndALaterOneKeepsTheStoredSizeAsTheHistoryLimit() throws Exception {
        run("");
        assertEquals("Food Diet Size: 6\n", Files.readString(food()));

        Files.writeString(food(), "Food Diet Size: 1\n");
        // With a limit of 1, eating APPLE pushes BREAD out and only the newest entry is kept.
        run("join Steve\neat Steve BREAD 0\neat Steve APPLE 0");
        assertEquals("Food Diet Size: 1\nSteve:\n- APPLE\n", Files.readString(food()));
    }

    @Test
    public void aNewPlayerGetsAnEmptyHistoryAndAReturningOneKeepsHis() throws Exception {
        run("join Steve");
        assertEquals("Food Diet Size: 6\nSteve: []\n", Files.readString(food()));

        // The first run already created Steve's playerdata folder, so from here on he counts as
        // returning.
        run("join Steve\neat Steve BREAD 0");
        run("join Steve");
        assertEquals("Food Diet Size: 6\nSteve:\n- BREAD\n", Files.readString(food()));
    }

    @Test
    public void eatingFeedsLessTheMoreOftenTheItemWasEatenAndChangesWithNoItemPass() throws Exception {
        // Hunger with no item drops the level from 20 to 0 unchanged; then each APPLE worth 6 adds
        // 6, 3, 2, 0 and finally -2 with three effects, as earlier apples pile up in the history.
        assertEquals("Steve: food level 20\nSteve: food level 0\nSteve: food level 6\nSteve: food level 9\nSteve: food level 11\n"
                + "Steve: food level 11\nSteve gets WEAKNESS\nSteve gets CONFUSION\nSteve gets POISON\nSteve: food level 9\n",
                run("join Steve\nhunger Steve -20\n" + "eat Steve APPLE 6\n".repeat(5)));
        assertEquals("Food Diet Size: 6\nSteve:\n" + "- APPLE\n".repeat(5), Files.readString(food()));
    }
}
