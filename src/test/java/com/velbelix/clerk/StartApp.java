package com.velbelix.clerk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The start (tools/start.sh): the stand-in server, then the app from its launcher under Robolectric.
 * Prints the screen, then reads steps from standard input and prints the screen after each:
 *   tap ID | tap "TEXT" | type ID TEXT | item LIST-ID N | back | launch | show | quit
 * and what a user's hands, the camera and the system do (see the README):
 *   scan CODE | enter ID | wait MS | pull ID | page ID URL | scroll ID | tapin LIST N ID
 *   typein LIST N ID TEXT | swipe LIST N | tab N | allow | deny | photo | camera | locate LNG LAT
 *   contact NAME NUMBER | choose ID | download ID URL
 * and after the screen the screens of other apps that the step opened (a call, the installer, a picker).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver(Integer.getInteger("clerk.port", 0));
        System.out.println("stand-in server on http://127.0.0.1:" + app.server.port() + "/");
        System.out.println(app.launch().screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] step = line.trim().split("\\s+", 3);
            String[] words = line.trim().split("\\s+", 5);
            try {
                switch (step[0]) {
                    case "tap":
                        if (step[1].startsWith("\"")) {
                            app.tapText(line.trim().substring(4).trim().replace("\"", ""));
                        } else {
                            app.tap(step[1]);
                        }
                        break;
                    case "type":
                        app.type(step[1], step.length > 2 ? step[2] : "");
                        break;
                    case "item":
                        app.item(step[1], Integer.parseInt(step[2]));
                        break;
                    case "scan":
                        app.scan(step[1]);
                        break;
                    case "enter":
                        app.submit(step[1]);
                        break;
                    case "wait":
                        app.later(Long.parseLong(step[1]));
                        break;
                    case "pull":
                        app.pull(step[1]);
                        break;
                    case "page":
                        app.page(step[1], step[2]);
                        break;
                    case "choose":
                        app.choose(step[1]);
                        break;
                    case "download":
                        app.download(step[1], step[2]);
                        break;
                    case "scroll":
                        app.scrollToEnd(step[1]);
                        break;
                    case "tapin":
                        app.tapIn(words[1], Integer.parseInt(words[2]), words[3]);
                        break;
                    case "typein":
                        app.typeIn(words[1], Integer.parseInt(words[2]), words[3], words.length > 4 ? words[4] : "");
                        break;
                    case "swipe":
                        app.swipe(step[1], Integer.parseInt(step[2]));
                        break;
                    case "tab":
                        app.tab(Integer.parseInt(step[1]));
                        break;
                    case "allow":
                    case "deny":
                        app.answerPermission(step[0].equals("allow"));
                        break;
                    case "photo":
                    case "camera":
                        app.answerPicture(step[0].equals("camera"));
                        break;
                    case "locate":
                        app.locate(Double.parseDouble(step[1]), Double.parseDouble(step[2]));
                        break;
                    case "contact":
                        app.contact(step[1], step[2]);
                        break;
                    case "back":
                        app.back();
                        break;
                    case "launch":
                        app.launch();
                        break;
                    case "show":
                    case "":
                        app.settle();
                        break;
                    default:
                        System.out.println("steps: tap ID | tap \"TEXT\" | type ID TEXT | item LIST-ID N | back | launch | show | quit | scan CODE"
                                + " | enter ID | wait MS | pull ID | page ID URL | scroll ID | tapin LIST N ID | typein LIST N ID TEXT | swipe LIST N"
                                + " | tab N | allow | deny | photo | camera | locate LNG LAT | contact NAME NUMBER | choose ID | download ID URL");
                        continue;
                }
                System.out.println("> " + line.trim());
                System.out.println(app.screen());
                for (android.content.Intent outside : app.outside()) {
                    android.content.Intent offered = outside.getParcelableExtra(android.content.Intent.EXTRA_INTENT); // a chooser's offer
                    System.out.println("(outside the app: " + outside.getAction() + " data=" + outside.getData() + " type=" + outside.getType()
                            + (offered == null ? "" : " offering " + offered.getAction() + " type=" + offered.getType()) + ")");
                }
                app.outside().clear();
            } catch (AssertionError | RuntimeException e) {
                System.out.println("! " + e.getMessage());
            }
        }
        app.stop();
    }
}
