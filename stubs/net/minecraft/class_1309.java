// Stand-in for Minecraft's LivingEntity: field_6017 is fallDistance, method_18798 getVelocity.
package net.minecraft;

public class class_1309 {
    public double field_6017;

    public class_243 velocity = new class_243(0);

    public class_243 method_18798() {
        return velocity;
    }
}
