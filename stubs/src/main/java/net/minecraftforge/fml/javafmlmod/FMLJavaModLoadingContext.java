// Stand-in for Forge 47, see README: plain work only.
package net.minecraftforge.fml.javafmlmod;

import java.io.InputStream;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.locale.Language;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * load(Class) is the stand-in's own: the one call that loads a mod as Forge does on a physical
 * client. A mod class already loaded is not loaded again.
 */
public class FMLJavaModLoadingContext {
    private static final Set<Class<?>> LOADED = new HashSet<>();
    private static FMLJavaModLoadingContext current;
    private final IEventBus modEventBus = new EventBus();

    public static FMLJavaModLoadingContext get() {
        return current;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    public static synchronized void load(Class<?> modClass) {
        if (!LOADED.add(modClass)) {
            return;
        }
        String modId = modClass.getAnnotation(Mod.class).value();
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        current = context;
        IEventBus modBus = context.modEventBus;
        try {
            modClass.getDeclaredConstructor().newInstance();
            for (Class<?> type : classesBeside(modClass)) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // A subscriber must name this mod id exactly, so an empty modid is skipped here,
                // while Forge fills it in with the id of the mod in the same file.
                if (subscriber != null && subscriber.modid().equals(modId)
                        && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
            // Only items and entity types get a RegisterEvent, and no setup events such as
            // FMLCommonSetupEvent or FMLClientSetupEvent are posted, unlike Forge.
            modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
            modBus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
            modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            try (InputStream lang = modClass.getClassLoader().getResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
                if (lang != null) {
                    Language.m_128107_().load(lang);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not load mod " + modId, e);
        } finally {
            current = null;
        }
    }

    /** Every class in the mod's own code source: its classes folder or its jar. */
    private static List<Class<?>> classesBeside(Class<?> modClass) throws Exception {
        // Loads every class to read its annotations, unlike Forge, which finds subscribers from
        // the mod file's annotation scan.
        Path source = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (FileSystem jar = Files.isDirectory(source) ? null : FileSystems.newFileSystem(source);
             Stream<Path> files = Files.walk(jar == null ? source : jar.getPath("/"))) {
            Path root = jar == null ? source : jar.getPath("/");
            List<Class<?>> classes = new ArrayList<>();
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString();
                if (name.endsWith(".class") && !name.endsWith("module-info.class")) {
                    String className = name.substring(0, name.length() - 6).replace(root.getFileSystem().getSeparator(), ".");
                    classes.add(Class.forName(className, false, modClass.getClassLoader()));
                }
            }
            return classes;
        }
    }
}
