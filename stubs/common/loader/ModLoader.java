/*
 * Loads classes under net.minecraft, net.ornithemc and net.cydavia itself, passing their bytes
 * through the Mixin transformer configured from server_stats.mixins.json; any other class, or one
 * already loaded, goes to the parent loader. Service takes that transformer from Mixin through
 * offer and keeps global properties in a static map.
 */
package loader;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;

/** Stand-in for the mod loader: defines the game's and mods' classes after Mixin ran on them. */
public class ModLoader extends ClassLoader {
    private static IMixinTransformer transformer;

    public ModLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.matches("net\\.(minecraft|ornithemc|cydavia)\\..*") || findLoadedClass(name) != null) {
            return super.loadClass(name, resolve);
        }
        try {
            if (transformer == null) {
                MixinBootstrap.init();
                Mixins.addConfiguration("server_stats.mixins.json");
                var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
                gotoPhase.setAccessible(true);
                gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            }
            try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
                byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            }
        } catch (Exception e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    /** Mixin's service and global properties. */
    public static class Service extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
        private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();

        @Override
        public String getName() {
            return "ModLoader";
        }

        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public void offer(IMixinInternal internal) {
            if (internal instanceof IMixinTransformerFactory factory) {
                transformer = factory.createTransformer();
            }
        }

        @Override
        public IClassProvider getClassProvider() {
            return null;
        }

        @Override
        public IClassBytecodeProvider getBytecodeProvider() {
            return this;
        }

        @Override
        public ITransformerProvider getTransformerProvider() {
            return null;
        }

        @Override
        public IClassTracker getClassTracker() {
            return null;
        }

        @Override
        public IMixinAuditTrail getAuditTrail() {
            return null;
        }

        @Override
        public List<String> getPlatformAgents() {
            return List.of();
        }

        @Override
        public ContainerHandleVirtual getPrimaryContainer() {
            return new ContainerHandleVirtual(getName());
        }

        @Override
        public InputStream getResourceAsStream(String name) {
            return getSystemResourceAsStream(name);
        }

        @Override
        public ClassNode getClassNode(String name) throws IOException {
            return getClassNode(name, true, 0);
        }

        /**
         * The runTransformers flag is ignored here, so the node always holds the untransformed
         * bytes that ASM's ClassReader reads from the system class path, whereas Mixin's interface
         * asks for the transformed class when the flag is true.
         */
        @Override
        public ClassNode getClassNode(String name, boolean runTransformers) throws IOException {
            return getClassNode(name);
        }

        @Override
        public ClassNode getClassNode(String name, boolean runTransformers, int flags) throws IOException {
            ClassNode node = new ClassNode();
            new ClassReader(name).accept(node, flags);
            return node;
        }

        @Override
        public IPropertyKey resolveKey(String name) {
            return new Key(name);
        }

        @Override
        public <T> T getProperty(IPropertyKey key) {
            return getProperty(key, null);
        }

        @Override
        public void setProperty(IPropertyKey key, Object value) {
            PROPERTIES.put(key, value);
        }

        @Override
        public <T> T getProperty(IPropertyKey key, T defaultValue) {
            return (T) PROPERTIES.getOrDefault(key, defaultValue);
        }

        @Override
        public String getPropertyString(IPropertyKey key, String defaultValue) {
            return getProperty(key, defaultValue);
        }
    }

    /** A global property's key. */
    private record Key(String name) implements IPropertyKey {
    }
}
