/*
 * Tests RmsFileController's file and stream protection against the rights-management library's
 * policy classes. publishPolicy builds a policy owned by ALICE that grants BOB view and print and
 * carries WATERMARK as encrypted app data. protectAsAlice encrypts DOCUMENT into a .ppdf with that
 * policy. open decrypts the file as a given user, idling the main looper so posted consent and
 * progress work finishes, and reports the access flags. The tests also cover stream encryption in
 * both directions, cache-file naming and clearing, and the cases where a missing policy, an
 * ungranted user or a cancelled consent must produce nothing.
 */
package com.zaltero.sdk.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.microsoft.rightsmanagement.CreationCallback;
import com.microsoft.rightsmanagement.PolicyDescriptor;
import com.microsoft.rightsmanagement.UserPolicy;
import com.microsoft.rightsmanagement.UserRights;
import com.microsoft.rightsmanagement.exceptions.ProtectionException;
import com.microsoft.rightsmanagement.policies.InternalUserPolicy;
import com.microsoft.rightsmanagement.ui.ConsentActivity;
import com.zaltero.sdk.PDFViewCtrl;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RmsFileControllerTest {
    static final String ALICE = "alice@corp.example";
    static final String BOB = "bob@corp.example";
    static final String CAROL = "carol@corp.example";
    /**
     * getWatermarkBytes must return this markup with $CURRENTUSER$ still unexpanded.
     */
    static final String WATERMARK = "<TextMarkups><TextMarkup>$CURRENTUSER$</TextMarkup></TextMarkups>";
    /**
     * Contains the word secret, so a test can check that the protected file's bytes do not.
     */
    static final byte[] DOCUMENT = "%PDF-1.7 quarterly plan: secret figures".getBytes(StandardCharsets.US_ASCII);

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private FragmentActivity activity;

    /**
     * Holds the single email the controller treats as the user opening the file. getIssuedTo is
     * expected to return it.
     */
    static class Store implements IssuedToStore {
        String email;

        Store(String email) {
            this.email = email;
        }

        @Override
        public String getUserEmail() {
            return email;
        }

        @Override
        public void setUserEmail(String email) {
            this.email = email;
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private RmsFileController controller(String user) {
        // Each controller gets a new PDFViewCtrl and its own Store seeded with user.
        return new RmsFileController(activity, new PDFViewCtrl(activity), new Store(user));
    }

    /**
     * Alice's policy: Bob may view and print; the watermark goes in the encrypted app data.
     */
    static byte[] publishPolicy() {
        // One UserRights entry grants BOB VIEW and PRINT, and ALICE is passed as owner to create
        // below.
        PolicyDescriptor descriptor = PolicyDescriptor.createPolicyDescriptorFromUserRights(Collections.singletonList(
                new UserRights(Collections.singletonList(BOB), Arrays.asList("VIEW", "PRINT"))));
        descriptor.setEncryptedAppData(Collections.singletonMap("FXRMSDWM-1", WATERMARK));
        // A one-element array because the anonymous callback can only capture effectively final
        // locals, and onSuccess fills it.
        final byte[][] license = new byte[1][];
        // The auth callback answers every request with a fixed token, and the flags argument is 0.
        UserPolicy.create(descriptor, ALICE, (params, callback) -> callback.onSuccess("token"), 0,
                new CreationCallback<UserPolicy>() {
                    @Override
                    public android.content.Context getContext() {
                        return null;
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onFailure(ProtectionException e) {
                    }

                    @Override
                    public void onSuccess(UserPolicy policy) {
                        license[0] = ((InternalUserPolicy) policy).getSerializedContentPolicy();
                    }
                });
        // Read as soon as create returns, so it holds the policy only if onSuccess ran during that
        // call and is null otherwise.
        return license[0];
    }

    private File protectAsAlice() throws Exception {
        File plain = tmp.newFile("plan.pdf");
        Files.write(plain.toPath(), DOCUMENT);
        File protectedFile = tmp.newFile("plan.ppdf");
        RmsFileController alice = controller(ALICE);
        // A positive handle means the policy was accepted. It is begun before processFile, which
        // takes no policy argument of its own.
        assertTrue(alice.beginStream(false, publishPolicy(), new DataChunk()) > 0);
        final boolean[] written = new boolean[1];
        // written is checked right after the call, so the callback must run before processFile
        // returns.
        alice.processFile(plain.getPath(), protectedFile.getPath(), (ok, a, b, c) -> written[0] = ok);
        assertTrue(written[0]);
        return protectedFile;
    }

    /**
     * Opens the file as user; the access flags reported, or null when the callback was not called.
     */
    private Integer open(String user, File protectedFile, File out, RmsFileController[] controllerOut) {
        // Stays null unless the callback reports success.
        final Integer[] flags = new Integer[1];
        RmsFileController controller = controller(user);
        controller.processFileWithKey(protectedFile.getPath(), out.getPath(), null, (ok, accessFlags, b, c) -> {
            if (ok) {
                flags[0] = accessFlags;
            }
        });
        // Runs the work posted to the main looper, including the consent and progress-dialog
        // steps, before the flags are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Hands the controller back so the caller can read owner, issued-to, content id and
        // watermark.
        if (controllerOut != null) {
            controllerOut[0] = controller;
        }
        return flags[0];
    }

    @Test
    public void protectedFileOpensForItsOwnerAndWithTheGrantedRightsForOthers() throws Exception {
        File protectedFile = protectAsAlice();
        byte[] stored = Files.readAllBytes(protectedFile.toPath());
        // ISO-8859-1 turns each byte into one char, so a text search for the word works on binary
        // data.
        assertFalse(new String(stored, StandardCharsets.ISO_8859_1).contains("secret"));

        File aliceCopy = tmp.newFile("alice.pdf");
        // The owner's open reports flags 0x01 and writes the original bytes.
        assertEquals(Integer.valueOf(0x01), open(ALICE, protectedFile, aliceCopy, null));
        assertArrayEquals(DOCUMENT, Files.readAllBytes(aliceCopy.toPath()));

        File bobCopy = tmp.newFile("bob.pdf");
        RmsFileController[] bob = new RmsFileController[1];
        // The grantee's flags are 0x04 | 0x800 = 0x804, and the decrypted copy must equal
        // DOCUMENT.
        assertEquals(Integer.valueOf(0x04 | 0x800), open(BOB, protectedFile, bobCopy, bob));
        assertArrayEquals(DOCUMENT, Files.readAllBytes(bobCopy.toPath()));
        assertEquals(ALICE, bob[0].getOwner());
        assertEquals(BOB, bob[0].getIssuedTo());
        // The content id is a braced identifier, and the watermark comes back as the raw markup
        // bytes.
        assertTrue(bob[0].getContentId().startsWith("{"));
        assertEquals(WATERMARK, new String(bob[0].getWatermarkBytes(), StandardCharsets.UTF_8));
        // the progress dialog shown while opening is gone again
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_PROGRESS"));
    }

    @Test
    public void streamsRoundTripThroughTheDocumentPolicy() {
        byte[] data = "BT /F1 12 Tf (page text) Tj ET".getBytes(StandardCharsets.US_ASCII);
        RmsFileController alice = controller(ALICE);
        DataChunk aliceChunk = new DataChunk();
        // The first beginStream with a policy fills the chunk with block size 16, flags 0x01 and
        // serializedPolicy, which the grantee uses below.
        int aliceStream = alice.beginStream(false, publishPolicy(), aliceChunk);
        // Once the controller has a policy, true with null still gives a usable handle. The same
        // call on a fresh controller returns -1, as the last test checks.
        int pageStream = alice.beginStream(true, null, new DataChunk());
        assertEquals(16, aliceChunk.blockSize);
        assertEquals(0x01, aliceChunk.accessFlags);
        byte[] encrypted = alice.encryptStream(aliceStream, data);
        assertFalse(Arrays.equals(data, encrypted));
        alice.endStream(aliceStream);
        // a stream begun and ended later leaves the one still open in place
        alice.endStream(alice.beginStream(true, null, new DataChunk()));
        assertNotNull(alice.encryptStream(pageStream, data));

        RmsFileController bob = controller(BOB);
        DataChunk bobChunk = new DataChunk();
        // The grantee opens its stream from the serialized policy that the owner's chunk carried.
        int bobStream = bob.beginStream(false, aliceChunk.serializedPolicy, bobChunk);
        assertEquals(0x04 | 0x800, bobChunk.accessFlags);
        assertArrayEquals(data, bob.decryptStream(bobStream, encrypted));
        // viewing and printing do not include protecting content
        assertNull(bob.encryptStream(bobStream, data));
        bob.endStream(bobStream);
    }

    @Test
    public void cacheFilesGetFreeNamesAndAreCleared() throws Exception {
        File folder = tmp.newFolder("pfile");
        File copy = new File(folder, "plan().pdf");
        assertTrue(copy.createNewFile());
        // For the existing plan().pdf, (1) is inserted before the extension; the parentheses
        // already in the base name are not read as a counter.
        assertEquals(new File(folder, "plan()(1).pdf").getPath(), RmsFileUtils.uniqueFileName(copy.getPath()));

        assertTrue(new File(folder, "old").mkdir());
        assertTrue(new File(folder, "old/page.pdf").createNewFile());
        // With true, the folder's contents, subfolders included, are removed, but the folder
        // itself stays and is left empty.
        assertTrue(RmsFileUtils.deleteDirectory(folder, true));
        assertTrue(folder.isDirectory());
        assertEquals(0, folder.list().length);
    }

    @Test
    public void noPolicyWrongUserAndCancelledConsentOpenNothing() throws Exception {
        RmsFileController noPolicy = controller(ALICE);
        // This controller was never given a policy, so beginStream returns -1, and encrypting with
        // handle -1 gives null.
        assertEquals(-1, noPolicy.beginStream(true, null, new DataChunk()));
        assertNull(noPolicy.encryptStream(-1, DOCUMENT));
        // Without a policy, the content id is this fixed text and there is no watermark.
        assertEquals("Content Id", noPolicy.getContentId());
        assertNull(noPolicy.getWatermarkBytes());

        File protectedFile = protectAsAlice();
        File carolCopy = tmp.newFile("carol.pdf");
        // CAROL is not in the policy: the callback never reports success, nothing is written, and
        // a toast names the user.
        assertNull(open(CAROL, protectedFile, carolCopy, null));
        assertEquals(0, carolCopy.length());
        assertEquals(CAROL + " has no rights to this content", ShadowToast.getTextOfLatestToast());

        // Makes the next consent prompt cancel, so the grantee's open ends with no output and the
        // progress fragment removed.
        ConsentActivity.cancelNext();
        File bobCopy = tmp.newFile("bob.pdf");
        assertNull(open(BOB, protectedFile, bobCopy, null));
        assertEquals(0, bobCopy.length());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_PROGRESS"));
    }
}
