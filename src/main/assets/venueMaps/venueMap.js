// Shared script of the venue map pages: user and friend icons, filter layers and the calls back
// into the app through window.JavaScriptHandler.
var FILTER_KEYS = ['washrooms', 'restaurants', 'exits', 'wheelchairs', 'friends'];
var selectedFriend = null;
var iconSize = 24;

function inLevel(section, minRange, maxRange) {
    var number = parseInt(section, 10);
    if (document.body.getAttribute('data-all') === 'true') {
        return true;
    }
    return !isNaN(number) && number >= parseInt(minRange, 10) && number <= parseInt(maxRange, 10);
}

// Arguments: section, row, seat, image url, full name, seat information, min range, max range.
function addIcon(className, args) {
    if (!inLevel(args[0], args[6], args[7])) {
        return null;
    }
    var icon = document.createElement('div');
    icon.className = 'icon ' + className;
    icon.textContent = args[4];
    icon.info = [args[4], args[5], args[3]];
    icon.style.width = icon.style.height = iconSize + 'px';
    icon.onclick = function () {
        selectedFriend = className === 'friends' ? icon.info : null;
        window.JavaScriptHandler.showUserPanelWithInformation(icon.info);
    };
    document.getElementById('seats').appendChild(icon);
    return icon;
}

function createUserIcon(section, row, seat, imageUrl, fullName, seatInfo, minRange, maxRange) {
    addIcon('user', arguments);
}

function createFriendIcon(section, row, seat, imageUrl, fullName, seatInfo, minRange, maxRange) {
    addIcon('friends', arguments);
}

function getSelectedFriend() {
    return selectedFriend || [];
}

function getUserInformationIfSelected(friend, level) {
    window.JavaScriptHandler.getUserInformationIfSelected(friend, level);
}

// One "true"/"false" per filter key, in FILTER_KEYS order: whether this level has any of it.
function getIconsEnabled() {
    var enabled = [];
    for (var i = 0; i < FILTER_KEYS.length; i++) {
        enabled.push(document.getElementsByClassName(FILTER_KEYS[i]).length > 0 ? 'true' : 'false');
    }
    return enabled;
}

function setIconsEnableState(enabled, level) {
    window.JavaScriptHandler.setIconsEnableState(enabled, level);
}

function toggleVisibility(key) {
    var items = document.getElementsByClassName(key);
    for (var i = 0; i < items.length; i++) {
        items[i].style.visibility = items[i].style.visibility === 'hidden' ? 'visible' : 'hidden';
    }
}

// The app sends the zoom scale times 1000; icons keep the same size on screen.
function changeRadius(scale) {
    iconSize = Math.max(8, Math.round(24000 / scale));
    var icons = document.getElementsByClassName('icon');
    for (var i = 0; i < icons.length; i++) {
        icons[i].style.width = icons[i].style.height = iconSize + 'px';
    }
}
