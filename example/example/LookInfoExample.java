// The host's part, played once on the stand-in host (stubs/): starts LookInfo through its
// entrypoints, opens a small world, and acts as the player for each job, printing what each HUD
// frame and the settings screen show. Not part of the mod jar.
package example;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BeehiveBlockEntity;
import net.minecraft.world.level.block.entity.BrewingStandBlockEntity;
import net.minecraft.world.level.block.entity.CampfireBlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.FurnaceBlockEntity;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import com.mojang.blaze3d.platform.InputConstants;

/**
 * Everything runs from main on one thread: it builds the world on the server, joins the client,
 * then drives looks, key presses and screen buttons through the helpers below, each of which reads
 * or changes the one shared client.
 */
public final class LookInfoExample {
    /**
     * The single client every helper works on: frame sets its hit result and renders, face turns
     * its player, and press and search act on whatever screen it has open.
     */
    private static final Minecraft CLIENT = Minecraft.getInstance();

    private LookInfoExample() {
    }

    public static void main(String[] args) throws Exception {
        // A mod's own block, registered before the game starts its mods.
        Block ruby = BuiltInRegistries.BLOCK.register(ResourceLocation.fromNamespaceAndPath("examplemod", "ruby_block"), new Block(null));
        // The "main" initializers run before the "client" ones, and both run before the world is
        // built, so anything they register exists before the first block is placed.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);

        // The player stands at 0.5, 64, 0.5; the blocks stand in a row 3 blocks south (+Z).
        MinecraftServer server = new MinecraftServer();
        // All blocks and their contents are set on the server's level before joinWorld, so the
        // client joins a world that already holds them.
        ServerLevel world = server.overworld();
        FurnaceBlockEntity furnace = place(world, new BlockPos(-2, 65, 3), Blocks.FURNACE);
        furnace.setItem(0, new ItemStack(Items.RAW_IRON, 3));
        furnace.setItem(1, new ItemStack(Items.COAL, 5));
        // A cookTime of 50 out of a cookTimeTotal of 200 is a quarter done; ServerLookupTest gets
        // progress 0.25 for the same pair.
        furnace.cookTime = 50;
        furnace.cookTimeTotal = 200;
        furnace.burnTime = 900;
        ChestBlockEntity chest = place(world, new BlockPos(-1, 65, 3), Blocks.CHEST);
        chest.setItem(0, new ItemStack(Items.DIAMOND, 12));
        chest.setItem(5, new ItemStack(Items.RAW_IRON, 40));
        BrewingStandBlockEntity brewing = place(world, new BlockPos(0, 65, 3), Blocks.BREWING_STAND);
        brewing.setItem(0, new ItemStack(Items.POTION));
        brewing.setItem(3, new ItemStack(Items.NETHER_WART));
        // ServerLookupTest gets progress 0.75 and fuel 0.5 for this same brewTime and fuel.
        brewing.brewTime = 100;
        brewing.fuel = 10;
        CampfireBlockEntity campfire = place(world, new BlockPos(1, 65, 3), Blocks.CAMPFIRE);
        campfire.placeFood(new ItemStack(Items.BEEF), 600);
        // Slot 0 has cooked for 300 of its 600 ticks, so it is halfway.
        campfire.cookingTimes[0] = 300;
        // The honey level is a block-state property, so it is set together with the state; the
        // hive's block entity is fetched only after the block is in place.
        world.setBlockAndUpdate(new BlockPos(2, 65, 3), Blocks.BEEHIVE.defaultBlockState().setValue(BlockStateProperties.LEVEL_HONEY, 3));
        BeehiveBlockEntity hive = (BeehiveBlockEntity) world.getBlockEntity(new BlockPos(2, 65, 3));
        hive.addOccupant(new LivingEntity(EntityType.BEE));
        hive.addOccupant(new LivingEntity(EntityType.BEE));
        world.setBlockAndUpdate(new BlockPos(3, 65, 3), ruby.defaultBlockState());
        world.setBlockAndUpdate(new BlockPos(4, 65, 3), Blocks.STONE.defaultBlockState());
        // Ten blocks away: too far for the server to answer.
        ChestBlockEntity farChest = place(world, new BlockPos(0, 65, 10), Blocks.CHEST);
        farChest.setItem(0, new ItemStack(Items.DIAMOND, 64));
        // face assumes the player stays at this spot, with the eyes 1.62 above the feet; joining
        // anywhere else would aim every look off target.
        CLIENT.joinWorld(server, 0.5, 64, 0.5);

        System.out.println("== 1-2. Server block lookup and block cards ==");
        look("furnace (raw iron cooking, preview by its smelting recipe)", new BlockPos(-2, 65, 3));
        look("chest (contents from the server)", new BlockPos(-1, 65, 3));
        look("brewing stand", new BlockPos(0, 65, 3));
        look("campfire", new BlockPos(1, 65, 3));
        look("beehive (bees, honey level)", new BlockPos(2, 65, 3));
        look("a mod's block", new BlockPos(3, 65, 3));
        look("chest 10 blocks away (no server answer, the client's own chest is empty)", new BlockPos(0, 65, 10));

        System.out.println("== 3. Entity cards ==");
        LivingEntity pig = new LivingEntity(EntityType.PIG);
        pig.moveTo(0.5, 64, 3.5, 0f, 0f);
        pig.setHealth(7);
        // Aims a little above the pig's feet so the target lies ahead of the camera; a target
        // behind the camera draws nothing, as BlockCardTest shows.
        face(0.5, 64.3, 3.5);
        show("pig at 7 of 10 health", frame(new EntityHitResult(pig)));
        LivingEntity golem = new LivingEntity(EntityType.IRON_GOLEM);
        golem.moveTo(0.5, 64, 4.5, 0f, 0f);
        face(0.5, 64.3, 4.5);
        show("iron golem (100 max health)", frame(new EntityHitResult(golem)));
        ItemFrame itemFrame = new ItemFrame();
        itemFrame.moveTo(0.5, 65, 3, 0f, 0f);
        itemFrame.setItem(new ItemStack(Items.DIAMOND));
        face(0.5, 65.3, 3);
        show("item frame holding a diamond", frame(new EntityHitResult(itemFrame)));

        System.out.println("== 4. Settings screen opens ==");
        // The click only queues the key; the screen opens at the next tick, so it still reads null
        // right after.
        KeyMapping.click(InputConstants.KEY_O);
        System.out.println("key O pressed; screen before the tick: " + CLIENT.screen);
        CLIENT.tick();
        System.out.println("after one tick: " + CLIENT.screen.getClass().getSimpleName());
        // The screen is closed first so that the command's own effect can be seen.
        CLIENT.setScreen(null);
        // The command opens the screen one tick later than the key does: after the first tick
        // there is still no screen, and the second tick shows it.
        CLIENT.getConnection().sendCommand("lookinfo");
        CLIENT.tick();
        System.out.println("/lookinfo, after one tick: " + CLIENT.screen);
        CLIENT.tick();
        System.out.println("after two ticks: " + CLIENT.screen.getClass().getSimpleName());

        System.out.println("== 5. Settings screen finds ==");
        // With no target, the frame holds only what the open settings screen draws.
        show("All tab", frame(null));
        // Rows come three to a page, so this page shows rows 4 to 6.
        press(">");
        show("All tab, next page", frame(null));
        // Over the list, one notch down.
        CLIENT.screen.mouseScrolled(100, 150, 0, -1);
        show("All tab, wheel down", frame(null));
        press("Entities");
        show("Entities tab", frame(null));
        press("All");
        search("furnace");
        show("All tab, search \"furnace\"", frame(null));
        // Search matches the id's path too, not only the shown name.
        search("pig_spawn");
        show("All tab, search by id \"pig_spawn\"", frame(null));

        System.out.println("== 6. Visibility ==");
        search("stone");
        // The button shows the current state, so pressing "On" turns stone Off and writes the
        // visibility file.
        press("On");
        Path file = FabricLoader.getInstance().getConfigDir().resolve("lookinfo-visibility.json");
        // The file is read right after the press, so it prints what the toggle has written by
        // then.
        System.out.println("stone turned Off; " + file + ":\n" + Files.readString(file));
        // The screen is closed before looking, since any open screen suppresses the card.
        CLIENT.setScreen(null);
        look("stone, now hidden", new BlockPos(4, 65, 3));
        // A fresh screen starts with an empty search, so stone is searched again; its button now
        // reads "Off".
        CLIENT.setScreen(new com.example.lookinfo.fabric.LookInfoSettingsScreen());
        search("stone");
        press("Off");
        CLIENT.setScreen(null);
        look("stone, shown again", new BlockPos(4, 65, 3));
    }

    /**
     * The cast is unchecked: the type the caller expects must match the block's entity, or a
     * ClassCastException arises at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    private static <T> T place(ServerLevel world, BlockPos pos, Block block) {
        world.setBlockAndUpdate(pos, block.defaultBlockState());
        return (T) world.getBlockEntity(pos);
    }

    /**
     * Each call renders one frame at partial tick 1 and returns the graphics object whose recorded
     * draws show prints; the hit result stays set after the call returns.
     */
    private static GuiGraphics frame(HitResult target) {
        CLIENT.hitResult = target;
        return CLIENT.gameRenderer.render(1f);
    }

    /**
     * Aims at the block's centre, then reports a hit on its north face, which is the side at
     * smaller Z facing the player at Z 0.5.
     */
    private static void look(String what, BlockPos pos) {
        face(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
        show(what, frame(new BlockHitResult(pos, Direction.NORTH)));
    }

    /** Turns the player, whose eyes are at 0.5, 65.62, 0.5, toward the point. */
    private static void face(double x, double y, double z) {
        double dx = x - 0.5;
        double dz = z - 0.5;
        // Yaw 0 faces +Z and grows toward -X, hence atan2(-dx, dz); for the furnace centre at
        // -1.5, 65.5, 3.5, dx of -2 and dz of 3 give about 33.7 degrees.
        float yRot = (float) Math.toDegrees(Math.atan2(-dx, dz));
        // Positive pitch looks down, hence the minus; the furnace centre sits 0.12 below the eyes
        // across a horizontal distance of 3.61, which gives about 1.9 degrees down.
        float xRot = (float) -Math.toDegrees(Math.atan2(y - 65.62, Math.hypot(dx, dz)));
        // Only the rotation changes; the position is set back to the spot that face's sums assume.
        CLIENT.player.moveTo(0.5, 64, 0.5, yRot, xRot);
    }

    /**
     * Prints text first, then items, then sprites counted by id in sorted order, so the nine heart
     * sprites of the pig card become three lines; the nothing-drawn note checks only text and
     * items.
     */
    private static void show(String what, GuiGraphics graphics) {
        System.out.println("-- " + what);
        graphics.strings.forEach(drawn -> System.out.println("   text  \"" + drawn.what() + "\" at " + drawn.x() + "," + drawn.y()));
        graphics.items.forEach(drawn -> System.out.println("   item  " + drawn.what() + " at " + drawn.x() + "," + drawn.y()));
        Map<String, Integer> sprites = new TreeMap<>();
        graphics.sprites.forEach(drawn -> sprites.merge(drawn.what(), 1, Integer::sum));
        sprites.forEach((id, count) -> System.out.println("   sprite " + id + " x" + count));
        if (graphics.strings.isEmpty() && graphics.items.isEmpty()) {
            System.out.println("   (nothing drawn)");
        }
    }

    /**
     * Picks the first button whose label matches exactly and calls onPress directly; when none
     * matches, such as "On" on a row that reads "Off", orElseThrow ends the run with a
     * NoSuchElementException.
     */
    private static void press(String label) {
        CLIENT.screen.children().stream()
            .filter(widget -> widget instanceof Button && widget.getMessage().getString().equals(label))
            .map(Button.class::cast).findFirst().orElseThrow().onPress();
    }

    /**
     * Replaces the whole text of the screen's first edit box at once, rather than typing key by
     * key.
     */
    private static void search(String text) {
        CLIENT.screen.children().stream().filter(EditBox.class::isInstance).map(EditBox.class::cast).findFirst().orElseThrow().setValue(text);
    }
}
