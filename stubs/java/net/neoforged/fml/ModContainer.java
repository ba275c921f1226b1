package net.neoforged.fml;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Stand-in for FML's mod container. registerConfig does the loader's part: it loads
 * &lt;game dir&gt;/config/&lt;modid&gt;-&lt;type&gt;.toml (the game dir is the system property fml.gameDir),
 * corrects it against the spec, saves it, and posts a ModConfigEvent on the mod bus.
 */
public class ModContainer {
    private final String modId;
    private final IEventBus eventBus;

    public ModContainer(String modId, IEventBus eventBus) {
        this.modId = modId;
        this.eventBus = eventBus;
    }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        // Unlike NeoForge, this loads at once, SERVER configs too, which NeoForge loads per world
        // later.
        ModConfig config = new ModConfig(spec, modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
        Path file = Path.of(System.getProperty("fml.gameDir", "target/game"), "config", config.getFileName());
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CommentedFileConfig data = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().sync().build();
        data.load();
        spec.correct(data);
        data.save();
        eventBus.post(new ModConfigEvent(config));
    }
}
