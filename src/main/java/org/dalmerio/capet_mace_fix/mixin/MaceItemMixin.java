package org.dalmerio.capet_mace_fix.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_9362;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin для исправления расчёта fall distance на mace для фейк-плееров.
 * 
 * Исправление: перед выполнением mace smash эффекта, рассчитываем
 * корректный fall distance на основе вертикальной скорости игрока.
 * Применяется к серверным игрокам с малым fall distance.
 */
@Mixin(class_9362.class)
public abstract class MaceItemMixin {

    /**
     * Вызывается при ударе mace.
     * method_7873(ItemStack, LivingEntity, LivingEntity) - это метод
     * postHit(ItemStack stack, LivingEntity target, LivingEntity attacker)
     */
    @Inject(method = "method_7873(Lnet/minecraft/class_1799;Lnet/minecraft/class_1309;Lnet/minecraft/class_1309;)V", at = @At("HEAD"), require = 0)
    private void fixFakePlayerFallDistance(class_1799 stack, class_1309 target, class_1309 attacker, CallbackInfo ci) {
        // Runs at HEAD so the adjusted fall distance is already in place when the rest of the hit
        // logic reads it.
        fixFallDistance(attacker);
    }

    /**
     * Рассчитывает и устанавливает fall distance для атакующего игрока.
     * 
     * Формула fall distance: fallDistance ≈ velocityY² / (2 * g)
     * где g ≈ 0.08 блок/тик² (гравитация Minecraft)
     */
    private static void fixFallDistance(class_1309 attacker) {
        // Проверяем, является ли атакующий серверным игроком
        if (!(attacker instanceof class_3222 player)) {
            // Only class_3222 attackers are touched; mobs and other living entities keep their
            // fall distance as is.
            return;
        }
        
        // Если fall distance уже достаточный (>= 1.5), не изменяем
        if (player.field_6017 >= 1.5) {
            // A player already at 1.5 or more keeps the value untouched, so a real fall is never
            // overwritten.
            return;
        }

        // Получаем текущую вертикальную скорость
        double velocityY = player.method_18798().field_1351;

        // Если игрок падает (вертикальная скорость отрицательная)
        if (velocityY < -0.5) {
            // fallDistance ≈ velocityY² / (2 * 0.08) = velocityY² / 0.16
            float estimatedFallDistance = (float) (velocityY * velocityY / 0.16);
            
            // Устанавливаем fall distance на основе текущей скорости
            if (estimatedFallDistance > player.field_6017) {
                // Only ever raises the value. Example: velocityY -1.0 gives 1.0 / 0.16 = 6.25
                // blocks; velocityY -0.5 is excluded by the strict check above.
                player.field_6017 = estimatedFallDistance;
            }
        }
    }
}
