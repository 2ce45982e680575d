/*
 * Lists the gameplay rules that can be switched per world, each paired with the lowercase
 * hyphenated key GameRuleListener passes to getName() when reading that rule's value from a
 * world's section of the rules configuration.
 */
package me.online.GameRules;

public enum GameRule 
{
  PVP("pvp"),
  BLOCK_BREAKING("block-breaking"),
  BLOCK_PLACING("block-placing"),
  CRAFTING("crafting"),
  SMELTING("smelting"),
  DAMAGE("damage"),
  TNT("tnt"),
  MOB_SPAWNING("mob-spawning"),
  PVE("pve"),
  BONEMEAL("bonemeal"),
  MOB_DAMAGE("mob-damage"),
  FALL_DAMAGE("fall-damage"),
  ARROW_FIRE("arrow-fire"),
  FLINT_AND_STEEL("flint-and-steel"),
  FOOD_LOSS("food-loss"),
  /**
   * The key is health-regen rather than a spelling of the full constant name, so config entries
   * for this rule must use that shorter form.
   */
  HEALTH_REGENERATION("health-regen"),
  VOID_TO_SPAWN("void-to-spawn"),
  CHAT("chat"),
  ENCHANTING("enchanting"),
  BREWING("brewing"),
  LEAF_DECAY("leaf-decay"),
  TREE_GROWTH("tree-growth");
  
  private final String name;
  
  private GameRule(String name) {
    this.name = name;
  }
  
  public String getName()
  {
    return name;
  }
}
