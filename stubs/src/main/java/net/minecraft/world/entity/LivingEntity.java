// Stand-in for the game (release 1.20.1), see README: plain work only.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// Concrete here, so that a plain living target can be placed.
public class LivingEntity extends Entity {
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private float health = 20.0F;
    private DamageSource lastHurtSource;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.f_41583_);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public void m_6672_(InteractionHand hand) {
        useItem = m_21120_(hand);
        useItemRemaining = useItem.m_41720_().m_8105_(useItem);
        usedHand = hand;
    }

    public InteractionHand m_7655_() {
        return usedHand;
    }

    public void m_21253_() {
        if (!useItem.m_41619_()) {
            useItem.m_41720_().m_5551_(useItem, m_9236_(), this, useItemRemaining);
        }
        useItem = ItemStack.f_41583_;
    }

    public void m_21190_(InteractionHand hand) {
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    public float m_21223_() {
        return health;
    }

    /**
     * Fixed at 20, where the game reads the max-health attribute.
     */
    public float m_21233_() {
        return 20.0F;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    public void m_5634_(float amount) {
        m_21153_(health + amount);
    }

    /**
     * The whole amount comes off health, with no armor, resistance or invulnerability time as in
     * the game.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        lastHurtSource = source;
        m_21153_(health - amount);
        return true;
    }

    public DamageSource m_21225_() {
        return lastHurtSource;
    }

    /**
     * Only counts down, and unlike the game, reaching zero does not finish the use.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!useItem.m_41619_()) {
            useItemRemaining--;
        }
    }
}
