// Stand-in for EntityLib: the items a packet-only entity wears and holds.
package ru.selrorel.sitandlay.libs.entitylib.entitylib.wrapper;

import ru.selrorel.sitandlay.libs.packetevents.packetevents.protocol.item.ItemStack;

/**
 * Unlike EntityLib's version, which is bound to its entity and sends an equipment update from each
 * setter, this only stores items, and main hand and offhand have no getters.
 */
public final class WrapperEntityEquipment {

    private ItemStack helmet = ItemStack.EMPTY;
    private ItemStack chestplate = ItemStack.EMPTY;
    private ItemStack leggings = ItemStack.EMPTY;
    private ItemStack boots = ItemStack.EMPTY;
    private ItemStack mainHand = ItemStack.EMPTY;
    private ItemStack offhand = ItemStack.EMPTY;

    public ItemStack getHelmet() {
        return helmet;
    }

    public void setHelmet(final ItemStack helmet) {
        this.helmet = helmet;
    }

    public ItemStack getChestplate() {
        return chestplate;
    }

    public void setChestplate(final ItemStack chestplate) {
        this.chestplate = chestplate;
    }

    public ItemStack getLeggings() {
        return leggings;
    }

    public void setLeggings(final ItemStack leggings) {
        this.leggings = leggings;
    }

    public ItemStack getBoots() {
        return boots;
    }

    public void setBoots(final ItemStack boots) {
        this.boots = boots;
    }

    public void setMainHand(final ItemStack mainHand) {
        this.mainHand = mainHand;
    }

    public void setOffhand(final ItemStack offhand) {
        this.offhand = offhand;
    }

    @Override
    public String toString() {
        return "{helmet " + helmet + ", chestplate " + chestplate + ", leggings " + leggings + ", boots " + boots
                + ", main hand " + mainHand + ", offhand " + offhand + "}";
    }
}
