/*
 * Enforces per-world gameplay rules by vetoing Bukkit events. Each handler first filters for the
 * kind of event its rule covers and lets players holding gamerules.bypass through. It then fetches
 * the configuration section named after the world from plugin.gameRules() and reads the string
 * stored under the rule's key. A world with no section is left untouched; otherwise most handlers
 * cancel only when that string equals false, ignoring case, so FALSE cancels while no or off do
 * not. Every handler runs at HIGHEST priority and is skipped for events another listener already
 * cancelled.
 */
package me.online.GameRules;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.TreeType;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.world.StructureGrowEvent;
import org.bukkit.inventory.ItemStack;

public class GameRuleListener implements Listener
{
  /**
   * Shared by every handler: it supplies the per-world rule sections through gameRules() and, for
   * the void rule, the main config through getConfig().
   */
  Main plugin;
  
  public GameRuleListener(Main instance)
  {					
	plugin = instance;
  }
    
  @EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled=true)
  public void BLOCK_BREAKING(BlockBreakEvent e)
  {	    
    // Bypass is checked before any config lookup, so exempt players never reach the rule sections.
    if (e.getPlayer().hasPermission("gamerules.bypass"))
       return;
	  
	World w = e.getPlayer().getWorld();	  
    // The world name is the section key, so a block broken in world_nether is judged by the value
    // at world_nether.block-breaking.
    ConfigurationSection cs = plugin.gameRules().getConfigurationSection(w.getName()); 
     
    if (cs == null)
      return;
	     
    // Only the text false, in any case, cancels; true or any other value lets the break go ahead.
    if (cs.getString(GameRule.BLOCK_BREAKING.getName()).equalsIgnoreCase("false")) 
      e.setCancelled(true);
  }
    
  @EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled=true)
  public void PVP(EntityDamageByEntityEvent e)
  {	    
    // Not PvP    
    if (!(e.getDamager() instanceof Player)) 
      return;
      
    // Both sides must be players; a player hitting a non-player is handled by PVE, and a
    // non-player hitting a player by MOB_DAMAGE.
    if (!(e.getEntity() instanceof Player))
      return;
   	    
    Player p = (Player)e.getDamager();

    if (p.hasPermission("gamerules.bypass"))
       return;
   	    
   	// The attacker's world selects the section, not the victim's.
   	World w = p.getWorld();
    ConfigurationSection cs = plugin.gameRules().getConfigurationSection(w.getName());
     
    if (cs == null)
      return;
   	     
    if (cs.getString(GameRule.PVP.getName()).equalsIgnoreCase("false")) 
      e.setCancelled(true);
  }
    
  @EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled = true)
  public void BLOCK_PLACING(BlockPlaceEvent e)
  {		  
    if (e.getPlayer().hasPermission("gamerules.bypass"))
      return;
	  
    World w = e.getPlayer().getWorld();	  
    ConfigurationSection cs = plugin.gameRules().getConfigurationSection(w.getName()); 
     
    if (cs == null)
      return;
	     
    if (cs.getString(GameRule.BLOCK_PLACING.getName()).equalsIgnoreCase("false")) 
      e.setCancelled(true);
  }
	
  @EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled = true)
  public void CRAFTING(PlayerInteractEvent e)
  {
    if (e.getPlayer().hasPermission("gamerules.bypass"))
      return;
	  
	// This must be an actual click
	if (!e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) 
	  return;
	  
    // and on a Crafting Table	
	if (!e.getClickedBlock().getType().equals(Material.WORKBENCH))
	  return;
	  
	// Only the right-click on a crafting table is vetoed, which keeps its grid from opening; no
	// crafted result is checked.
	World w = e.getPlayer().getWorld();	  
    ConfigurationSection cs = plugin.gameRules().getConfigurationSection(w.getName()); 
     
    if (cs == null)
      return;
	     
    if (cs.getString(GameRule.CRAFTING.getName()).equalsIgnoreCase("false")) 
      e.setCancelled(true);
  }
	
  @EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled = true)
  public void SMELTING(PlayerInteractEvent e)
  {		  
    if (e.getPlayer().hasPermission("gamerules.bypass"))
      return;
	  
	// This must be an actual click
	if (!e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) 
	  return;
	  
    // and on a Furnace	
	if (!e.getClickedBlock().getType().equals(Material.FURNACE))
	  return;
	  
	// Same right-click gate as CRAFTING, applied to furnace blocks.
	World w = e.getPlayer().getWorld();	  	  
    ConfigurationSection cs = plugin.gameRules().getConfigurationSection(w.getName()); 
     
    if (cs == null)
      return;
	     
    if (cs.getString(GameRule.SMELTING.getName()).equalsIgnoreCase("false")) 
      e.setCancelled(true);
  }
    
  @EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled = true)
  public void DAMAGE(EntityDamageEvent e)
  {	
    // There is no cause filter, so any damage a player takes, falls and entity hits included, is
    // subject to the damage key alongside the narrower rules.
    if (!(e.getEntity() instanceof Player)) 
      return;
	    
    Player p = (Player)e.getEntity();
    
    if (p.hasPermission("gamerules.bypass"))
      return;
   	  
    World w = p.getWorld();	    
    ConfigurationSection cs = plugin.gameRules().getConfigurationSection(w.getName());
     
    if (cs == null)
      return; 
	     
    if (cs.getString(GameRule.DAMAGE.getName()).equalsIgnoreCase("false")) 
      e.setCancelled(true);	  
  }
    
  @EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled = true)
  public void TNT(BlockPlaceEvent e)
  {			    
    // The block type is checked first, so ordinary placements return before the permission lookup;
    // TNT is judged by the tnt key separately from block-placing.
    if (!e.getBlock().getType().equals(Material.TNT))
      return;
	    
    if (e.getPlayer().hasPermission("gamerules.bypass"))
      return;
	    
	World w = e.getPlayer().getWorld();	  	    
    ConfigurationSection cs = plugin.gameRules().getConfigurationSection(w.getName()); 
     
    if (cs == null)
      return;
	     
    if (cs.getString(GameRule.TNT.getName()).equalsIgnoreCase("false")) 
      e.setCancelled(true);  
  }
    
  @EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled = true)
  public void MOB_SPAWNING(CreatureSpawnEvent e)
  {
	  
    // No player is involved, so there is no bypass; every creature spawn in a world with
    // mob-spawning false is cancelled, whatever the spawn reason.
    World w = e.getEntity().getWorld();	    
    ConfigurationSection cs = plugin.gameRules().getConfigurationSection(w.getName()); 
     
    if (cs == null)
      return;
	     
    if (cs.getString(GameRule.MOB_SPAWNING.getName()).equalsIgnoreCase("false")) 
      e.setCancelled(true);	  
  }
    
  @EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled = true)
  public void PVE(EntityDamageByEntityEvent e)
  {   
    if (!(e.getDamager() instanceof Player))
      return;
      
    // The victim must not be a player, so this covers a player hitting any other entity.
    if (e.getEntity() instanceof Player)
      return;
    
    if (((Player)e.getDamager()).hasPermission("gamerules.bypass"))
      return;
    
    // Here the victim's world selects the section.
    World w = e.getEntity().getWorld();	    
    ConfigurationSection cs = plugin.gameRules().getConfigurationSection(w.getName()); 
     
    if (cs == null)
      return;
	     
    if (cs.getString(GameRule.PVE.getName()).equalsIgnoreCase("false")) 
      e.setCancelled(true);
  }

  @EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled = true)
  public void BONEMEAL(PlayerInteractEvent e)
  {    
    if (e.getPlayer().hasPermission("gamerules.bypass"))
      return;
	  
	// Bone meal is used by right-clicking a block with it, so other actions pass.
	if (!e.getAction().equals(Action.RIGHT_CLICK_BLOCK))	
	  return;
	
	@SuppressWarnings("deprecation")
	ItemStack item = e.getItem();
	  
	// An empty hand has no item to compare.
	if (item == null)
	  return;
	  
    @SuppressWarnings("deprecation")
	ItemStack BONE_MEAL = new ItemStack(Material.INK_SACK);
    BONE_MEAL.setDurability((short)15); // bone meal is ink sack with data value 15
    
	// Matching against a freshly built stack means both the ink sack type and data value 15 have
	// to agree, whatever the amount.
	if (!item.isSimilar(BONE_MEAL))
	  return;
	  
	World w = e.getPlayer().getWorld();	  	  
    ConfigurationSection cs = plugin.gameRules().getConfigurationSection(w.getName()); 
     
    if (cs == null)
      return;
	     
    if (cs.getString(GameRule.BONEMEAL.getName()).equalsIgnoreCase("false")) 
      e.setCancelled(true);
  }
    
  @EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled = true)
  public void TREE_GROWTH(StructureGrowEvent e)
  {
    // Mushroom growth also raises StructureGrowEvent; both mushroom species return early, so
    // tree-growth only governs the other species.
    if (e.getSpecies().equals(TreeType.BROWN_MUSHROOM))
      return;
      
    if (e.getSpecies().equals(TreeType.RED_MUSHROOM))
      return;
    
    World w = e.getWorld();	    
    ConfigurationSection cs = plugin.gameRules().getConfigurationSection(w.getName()); 
     
    if (cs == null)
      return;
	     
    if (cs.getString(GameRule.TREE_GROWTH.getName()).equalsIgnoreCase("false")) 
      e.setCancelled(true);	
  }

  @EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled = true)
  public void MOB_DAMAGE(EntityDamageByEntityEvent e)
  {
    if (!(e.getEntity() instanceof Player)) 
      return;
    
    Player p = (Player)e.getEntity();
     
    if (p.hasPermission("gamerules.bypass"))
      return;
	  
    // Any non-player damager counts here, and for a projectile hit the damager is the projectile
    // entity, not the player who fired it.
    if (e.getDamager() instanceof Player) 
      return;
  
    World w = p.getWorld();	   
    ConfigurationSection cs = plugin.gameRules().getConfigurationSection(w.getName());
     
    if (cs == null)
      return;
	     
    if (cs.getString(GameRule.MOB_DAMAGE.getName()).equalsIgnoreCase("false")) 
      e.setCancelled(true);  
  }

  @EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled = true)
  public void FALL_DAMAGE(EntityDamageEvent e)
  {
    if (!(e.getEntity() instanceof Player)) 
      return;
    
    Player p = (Player)e.getEntity();
      
    if (p.hasPermission("gamerules.bypass"))
      return;
	  
    // Only the FALL cause is governed here; other damage causes are left to DAMAGE.
    if (!e.getCause().equals(EntityDamageEvent.DamageCause.FALL))
      return;
  
    World w = p.getWorld();	
    ConfigurationSection cs = plugin.gameRules().getConfigurationSection(w.getName());
     
    if (cs == null)
      return;
	     
    if (cs.getString(GameRule.FALL_DAMAGE.getName()).equalsIgnoreCase("false")) 
      e.setCancelled(true);
  }

  @EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled = true)
  public void ARROW_FIRE(EntityShootBowEvent e)
  {
    // Cancels the whole bow shot when arrow-fire is false, for any arrow; non-player shooters such
    // as skeletons are not affected.
    if (!(e.getEntity() instanceof Player))
      return;
    
    Player p = (Player)e.getEntity();
     
    if (p.hasPermission("gamerules.bypass"))
      return;

    World w = p.getWorld();	    
    ConfigurationSection cs = plugin.gameRules().getConfigurationSection(w.getName());
     
    if (cs == null)
      return;
	     
    if (cs.getString(GameRule.ARROW_FIRE.getName()).equalsIgnoreCase("false")) 
      e.setCancelled(true);  
  }

  @EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled = true)
  public void FLINT_AND_STEEL(PlayerInteractEvent e)
  {
    // Unlike most handlers, the action and held-item checks come before the permission check.
    if (!e.getAction().equals(Action.RIGHT_CLICK_BLOCK))
      return;

    @SuppressWarnings("deprecation")
	ItemStack item = e.getItem();	
	  
    // Only a flint and steel held while right-clicking a block matches, so the ignition is stopped
    // at the click.
    if (item == null || !item.getType().equals(Material.FLINT_AND_STEEL))
      return;
	  	    
    if (e.getPlayer().hasPermission("gamerules.bypass"))
      return;
    
    World w = e.getPlayer().getWorld();	    
    ConfigurationSection cs = plugin.gameRules().getConfigurationSection(w.getName());
     
    if (cs == null)
      return;
	     
    if (cs.getString(GameRule.FLINT_AND_STEEL.getName()).equalsIgnoreCase("false")) 
      e.setCancelled(true);  
  }
    
  @EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled = true)
  public void FOOD_LOSS(FoodLevelChangeEvent e)
  {
    if (!(e.getEntity() instanceof Player))
      return;
	    
    Player p = (Player)e.getEntity();
	    
    if (p.hasPermission("gamerules.bypass"))
      return;
    
    World w = p.getWorld();	 
    ConfigurationSection cs = plugin.gameRules().getConfigurationSection(w.getName());
     
    if (cs == null)
      return;
	     
    if (cs.getString(GameRule.FOOD_LOSS.getName()).equalsIgnoreCase("false")) 
    {
      // Any change, up or down, is cancelled, so refilling to 20 first keeps the player at full
      // hunger; without it, a player who was already hungry would stay stuck at that level.
      p.setFoodLevel(20);
      e.setCancelled(true);
    }
  }

  @EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled = true)
  public void HEALTH_REGENERATION(EntityRegainHealthEvent e)
  {
    if (!(e.getEntity() instanceof Player))
      return;
    
    Player p = (Player)e.getEntity();
    
    if (p.hasPermission("gamerules.bypass"))
      return;
  
    World w = p.getWorld();	    
    ConfigurationSection cs = plugin.gameRules().getConfigurationSection(w.getName()); 
     
    if (cs == null)
      return;
	     
    if (cs.getString(GameRule.HEALTH_REGENERATION.getName()).equalsIgnoreCase("false")) 
      e.setCancelled(true);  
  }
    
  @EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled = true)
  public void VOID_TO_SPAWN(PlayerMoveEvent e)
  {
    Player p = e.getPlayer();
	    
    // Runs on every move, so the cheap height test comes first: a player at Y 0.5 returns here,
    // while one at Y 0 or below continues.
    if (p.getLocation().getY() > 0)
      return;	
    
    if (p.hasPermission("gamerules.bypass"))
      return;
	    
    World w = p.getWorld();	
    ConfigurationSection cs = plugin.gameRules().getConfigurationSection(w.getName());
     
    if (cs == null)
      return; 
    
    // This rule acts on true, not false, and teleports the player instead of cancelling the move.
    if (cs.getString(GameRule.VOID_TO_SPAWN.getName()).equalsIgnoreCase("true")) 
    {  	       
      ConfigurationSection css = plugin.getConfig().getConfigurationSection("voidToSpawnLocation");
          
      // Without a voidToSpawnLocation section in the main config, the player goes to the current
      // world's spawn.
      if (css == null)
        p.teleport(w.getSpawnLocation());
      else
      {
        // Missing x, y, z, pitch or yaw keys read as 0.0 through getDouble.
        String world = css.getString("world");
        double x = css.getDouble("x");
        double y = css.getDouble("y");
        double z = css.getDouble("z");
        double pitch = css.getDouble("pitch");
        double yaw = css.getDouble("yaw");  
   	       
        // The Location constructor takes yaw before pitch, hence this argument order; the config
        // holds doubles, which are narrowed to float.
        p.teleport(new Location(Bukkit.getWorld(world), x, y, z, (float)yaw, (float)pitch));
      }
    }
  }
    
  @EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled = true)
  public void CHAT(AsyncPlayerChatEvent e)
  {
    // This event may fire off the main server thread; cancelling it drops the message for every
    // recipient.
    if (e.getPlayer().hasPermission("gamerules.bypass"))
      return;
	  
    Player p = e.getPlayer();
    
    World w = p.getWorld();	
    ConfigurationSection cs = plugin.gameRules().getConfigurationSection(w.getName()); 
     
    if (cs == null)
      return;
	     
    if (cs.getString(GameRule.CHAT.getName()).equalsIgnoreCase("false")) 
      e.setCancelled(true);  
  }
  
  @EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled = true)
  public void ENCHANTING(PlayerInteractEvent e)
  {
    if (e.getPlayer().hasPermission("gamerules.bypass"))
      return;
	  
	if (!e.getAction().equals(Action.RIGHT_CLICK_BLOCK))
	  return;
	  
	// Same right-click gate as CRAFTING, applied to enchanting tables.
	if (!e.getClickedBlock().getType().equals(Material.ENCHANTMENT_TABLE))
	  return;
		  
    World w = e.getPlayer().getWorld();	  	  
    ConfigurationSection cs = plugin.gameRules().getConfigurationSection(w.getName()); 
     
    if (cs == null)
      return;
	     
    if (cs.getString(GameRule.ENCHANTING.getName()).equalsIgnoreCase("false")) 
      e.setCancelled(true);	  
  }
  
  @EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled = true)
  public void BREWING(PlayerInteractEvent e)
  {
    if (e.getPlayer().hasPermission("gamerules.bypass"))
      return;
	  
	if (!e.getAction().equals(Action.RIGHT_CLICK_BLOCK))
	  return;
	  
	// Same right-click gate as CRAFTING, applied to brewing stands.
	if (!e.getClickedBlock().getType().equals(Material.BREWING_STAND))
	  return;
		  
    World w = e.getPlayer().getWorld();	  	  
    ConfigurationSection cs = plugin.gameRules().getConfigurationSection(w.getName()); 
     
    if (cs == null)
      return;
	     
    if (cs.getString(GameRule.BREWING.getName()).equalsIgnoreCase("false")) 
      e.setCancelled(true);	  
  }
  
  @EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled = true)
  public void LEAF_DECAY(LeavesDecayEvent e)
  {
    // Leaves decay on their own, so there is no player and no bypass; the leaf block's world
    // selects the section.
    World w = e.getBlock().getWorld();	  	  
    ConfigurationSection cs = plugin.gameRules().getConfigurationSection(w.getName()); 
     
    if (cs == null)
      return;
	     
    if (cs.getString(GameRule.LEAF_DECAY.getName()).equalsIgnoreCase("false")) 
      e.setCancelled(true);	  
  }
}
