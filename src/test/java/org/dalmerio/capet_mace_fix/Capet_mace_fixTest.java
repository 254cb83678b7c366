package org.dalmerio.capet_mace_fix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.impl.launch.knot.KnotServer;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import org.dalmerio.capet_mace_fix.mixin.MaceItemMixin;
import org.junit.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Capet_mace_fixTest {

    @Test
    public void serverStartLogsLoadedLine() throws Exception {
        // Keep the real stream so the finally block can restore it even if startup throws.
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Autoflush makes each println reach the buffer before it is read.
        System.setErr(new PrintStream(captured, true));
        try {
            KnotServer.main(new String[0]);
        } finally {
            System.setErr(err);
        }
        assertTrue(captured.toString().contains(
                "Carpet Mace Fix loaded - fake players can now perform mace smash attacks!"));
    }

    // What the injection at the head of postHit does: calls the mixin's handler.
    private static double afterHit(class_1309 attacker, double fallDistance, double velocityY) throws Exception {
        attacker.field_6017 = fallDistance;
        attacker.velocity = new class_243(velocityY);
        // The handler is looked up by its exact parameter list, and setAccessible allows the call
        // whatever its visibility.
        Method handler = MaceItemMixin.class.getDeclaredMethod("fixFakePlayerFallDistance",
                class_1799.class, class_1309.class, class_1309.class, CallbackInfo.class);
        handler.setAccessible(true);
        handler.invoke(new MaceItemMixin() {}, new class_1799(), new class_1309(), attacker,
                new CallbackInfo("method_7873", false));
        // The handler's effect is seen only through the attacker's fall distance field.
        return attacker.field_6017;
    }

    @Test
    public void fallingServerPlayerGetsFallDistanceFromSpeed() throws Exception {
        // From zero fall distance, a server player moving down at 1.0 is expected to end with
        // 6.25.
        assertEquals(6.25, afterHit(new class_3222(), 0, -1.0), 1e-6);
    }

    @Test
    public void fallDistanceIsKeptOutsideTheRules() throws Exception {
        // Each case breaks one condition: a nonzero existing distance, a slower fall, or an
        // attacker that is not a server player.
        assertEquals(2.0, afterHit(new class_3222(), 2.0, -1.0), 0);
        assertEquals(0, afterHit(new class_3222(), 0, -0.5), 0);
        assertEquals(0, afterHit(new class_1309(), 0, -1.0), 0);
    }

    @Test
    public void datagenCreatesOnePack() throws Exception {
        FabricDataGenerator generator = new FabricDataGenerator();
        for (DataGeneratorEntrypoint entrypoint : KnotServer.entrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
            entrypoint.onInitializeDataGenerator(generator);
        }
        // Across all entrypoints, exactly one pack must be created.
        assertEquals(1, generator.packs.size());
    }
}
