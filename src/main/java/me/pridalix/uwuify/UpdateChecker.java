/*
 * Fetches the latest version of a resource on a background task and passes its first token to a
 * callback, which then runs on that task; the address is the uwuify.update-url system property, or
 * a default, followed by the resource id.
 */
package me.pridalix.uwuify;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class UpdateChecker {
    Plugin plugin;
    int resourceId;

    public UpdateChecker(Plugin pl, int resourceId) {
        plugin = pl;
        this.resourceId = resourceId;
    }

    // The network is not read on the main thread
    public void getVersion(Consumer<String> consumer) {
        Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
            String url = System.getProperty("uwuify.update-url", "https://api.spigotmc.org/legacy/update.php?resource=");
            // A malformed address throws MalformedURLException, which is an IOException, so it is
            // only logged like a failed read.
            try (Scanner scanner = new Scanner(new URL(url + resourceId).openStream())) {
                if (scanner.hasNext()) {
                    consumer.accept(scanner.next());
                }
            } catch (IOException e) {
                plugin.getLogger().info("Unable to check for updates: " + e.getMessage());
            }
        });
    }
}
