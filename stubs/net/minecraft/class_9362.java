// Stand-in for Minecraft's MaceItem: method_7873 is postHit, and does nothing here.
package net.minecraft;

public class class_9362 {
    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
    }
}
